/*
 * Exercises the team create and edit screen. Each test logs in a captain and opens the screen from
 * the intent that the teams tab or the detail screen starts. It then fills the form and checks the
 * rows written to the test store. The setup also stores a serialized school list in shared
 * preferences, which the screen uses to show the user's school, and reports external storage as
 * mounted. Creating needs a sport, a name of one to eight characters and an uploaded logo, and the
 * refusals come in the order the test walks through them.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.account.CSchoolVO;

/**
 * Creating a team from the teams tab (logo upload, sport, the user's school) and editing it; the
 * form's refusals.
 */
public class TeamCreateTest extends TeamTestCase {

	/**
	 * The logged-in captain, kept so a test can make this user a team's creator.
	 */
	private JsonObject captain;

	@Before
	public void captainWithSchools() throws Exception {
		// User id 1 is what the create test later expects as creatorId.
		captain = user(1, "队长");
		logIn(captain);
		// the school list the start screen keeps
		CSchoolVO school = new CSchoolVO();
		school.setId(1);
		school.setName("北京大学");
		ArrayList<Object> schools = new ArrayList<>();
		schools.add(school);
		// The list is Java-serialized, then Base64-encoded with the DEFAULT flag and saved under
		// schoolList. The screen has to decode it back into an ArrayList holding CSchoolVO.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(schools);
		out.close();
		UtilSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setEditUsername("schoolList",
				new String(Base64.encode(bytes.toByteArray(), Base64.DEFAULT)));
		// External storage reads as mounted for every test in this class.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The create screen as the tab's footer opens it. */
	private TeamCreateActivity openFromTab() {
		TeamMainActivity tab = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		settle();
		tab.findViewById(R.id.create_team).performClick();
		// The tab is built and allowed to settle before its create footer is clicked. The create
		// screen is then built from the intent the tab started, so it gets the same extras it
		// would in the app.
		return Robolectric.buildActivity(TeamCreateActivity.class, next(tab)).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void chooseBasketball(TeamCreateActivity activity) {
		activity.findViewById(R.id.new_team_sport_layout).performClick();
		// The sport choice is a dialog. Its near_lanqiu_text entry makes the form show 篮球 and save
		// sportsType 1.
		ShadowDialog.getLatestDialog().findViewById(R.id.near_lanqiu_text).performClick();
	}

	@Test
	public void createsTeamWithUploadedLogo() throws Exception {
		TeamCreateActivity activity = openFromTab();
		// The school comes from the preferences list set up above. The phone is shown with its
		// middle four digits hidden.
		assertEquals("北京大学", ((TextView) activity.findViewById(R.id.team_collage)).getText().toString());
		assertEquals("138****0001", ((TextView) activity.findViewById(R.id.team_phone)).getText().toString());

		// the logo: the gallery through the photo popup, then the crop
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// An 8 by 8 PNG is enough for the screen to read and upload.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		activity.findViewById(R.id.team_logo).performClick();
		// The logo click opens a popup window, not a dialog, so it is fetched from the application
		// shadow. flight_xiangce is the entry that starts the gallery pick.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.flight_xiangce).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Answering the gallery request with the file's URI makes the screen start a crop request
		// next.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// the crop app writes its result to a file of its own, not over the gallery photo
		Uri output = crop.getParcelableExtra("output");
		assertNotEquals(Uri.fromFile(picture), output);
		// No crop app runs under Robolectric, so the test writes the file itself at the crop's
		// output path. The screen reads that file when the crop result arrives.
		Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		// The upload finishes after receiveResult returns and reports with this toast.
		await(() -> "上传图标成功".equals(ShadowToast.getTextOfLatestToast()));

		chooseBasketball(activity);
		assertEquals("篮球", ((TextView) activity.findViewById(R.id.team_create_sport)).getText().toString());
		type(activity, R.id.team_name, "猛虎队");
		type(activity, R.id.team_kouhao, "永不言败");
		// The title's right button submits, and the screen finishes once the team is saved.
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		await(activity::isFinishing);

		JsonObject team = store().table("team").get(0);
		assertEquals("猛虎队", team.get("teamName").getAsString());
		// Basketball is saved as the string 1. The team's path equals the path of the TEAM_LOGO
		// file row.
		assertEquals("1", team.get("sportsType").getAsString());
		assertEquals(1, team.get("schoolId").getAsInt());
		assertEquals(1, team.get("creatorId").getAsInt());
		JsonObject logo = store().table("file").get(0);
		assertEquals("TEAM_LOGO", logo.get("type").getAsString());
		assertEquals(logo.get("path"), team.get("path"));
		// The creator alone becomes the first member.
		assertEquals(1, rows("teamMember", "teamId", team.get("id").getAsInt()).size());
	}

	@Test
	public void refusesAMissingSportEmptyOrLongNameAndMissingLogo() {
		TeamCreateActivity activity = openFromTab();
		type(activity, R.id.team_name, "猛虎队");
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		// The name is already typed, yet the sport refusal comes first, because the sport is
		// checked before the name.
		assertEquals("请选择您的运动类型", ShadowToast.getTextOfLatestToast());
		chooseBasketball(activity);
		type(activity, R.id.team_name, "");
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		assertEquals("请输入您的队伍名称", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.team_name, "一二三四五六七八九");
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		// Nine characters are refused, and the next step shows that eight pass the length check,
		// reaching the logo check instead.
		assertEquals("队伍名称的长度不能大于8", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.team_name, "一二三四五六七八");
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		assertEquals("请选择你的战队图标", ShadowToast.getTextOfLatestToast());
		settle();
		// Even after pending work has run, no refused submit has written a team.
		assertTrue(store().table("team").isEmpty());
	}

	@Test
	public void captainEditsTeamFromItsDetail() {
		int teamId = team("猛虎队", captain, "1");
		store().table("team").get(0).addProperty("teamFace", "7");
		TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class,
				new Intent().putExtra("teamId", teamId)).setup().get();
		await(() -> ((TextView) detail.findViewById(R.id.team_detail_name)).length() > 0);
		// For the captain, the title's right button opens the edit screen with the team's detail
		// in the intent.
		detail.findViewById(R.id.tv_activity_title_right).performClick();
		TeamCreateActivity activity = Robolectric.buildActivity(TeamCreateActivity.class, next(detail)).setup().get();
		// Opened for editing, the same screen shows the edit title and the current name.
		assertEquals("修改球队信息", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
		assertEquals("猛虎队", ((TextView) activity.findViewById(R.id.team_name)).getText().toString());

		type(activity, R.id.team_kouhao, "新口号");
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		await(activity::isFinishing);
		assertEquals("新口号", store().table("team").get(0).get("slogan").getAsString());
		assertNull(store().find("team", "slogan", "猛虎队口号"));
	}
}
