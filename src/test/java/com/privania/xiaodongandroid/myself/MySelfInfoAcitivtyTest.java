/*
 * Edits MySelfInfoAcitivty's fields, birthday, liked sports and photo, then saves. It checks the
 * stored user row, the cached login result, and the other profile screens. The helpers drive the
 * sport-type screen by hand. The for-result intent the profile screen started opens
 * XDSportTypeDialogActivity, the named sports are clicked in its grid, and its result is handed
 * back to the profile screen. picture() writes a real PNG for the gallery pick and the crop
 * output. A second test checks that picking more than six sports keeps the first six and shows a
 * toast.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.personcenter.NewSelfInfomation;
import com.privania.xiaodongandroid.personcenter.PersonCenterMain;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** My profile: name, gender, signature, birthday, liked sports and photo saved; the sign-up details shown. */
public class MySelfInfoAcitivtyTest extends MyselfCase {

	/**
	 * Sets the text straight on the view, so it also works for fields that take no typing, such as
	 * gender.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Clicks the sport named, in the sport-type screen's grid. */
	private static boolean pick(View view, String name) {
		// Searches the view tree depth first. At the first TextView whose text equals the name, it
		// clicks that view's parent and stops.
		if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
			((View) view.getParent()).performClick();
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (pick(((ViewGroup) view).getChildAt(i), name)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The sport-type screen opened for a result, with these sports picked and confirmed. */
	private static ShadowActivity pickSports(Activity from, String... names) {
		// Must run right after the click that opened the sport screen, since it takes that
		// activity's next for-result start.
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		XDSportTypeDialogActivity sports = open(XDSportTypeDialogActivity.class, request.intent);
		View grid = sports.findViewById(R.id.sport_type_continer);
		// More than one child in the grid means the sports have been loaded.
		await(() -> ((ViewGroup) grid).getChildCount() > 1);
		for (String name : names) {
			assertTrue(pick(grid, name));
		}
		sports.findViewById(R.id.tv_activity_title_right).performClick();
		assertTrue(sports.isFinishing());
		// The sport screen's result code and intent are delivered back as the answer to the
		// original request.
		shadowOf(from).receiveResult(request.intent, shadowOf(sports).getResultCode(), shadowOf(sports).getResultIntent());
		return shadowOf(sports);
	}

	private static Uri picture() throws Exception {
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	@Test
	public void editsAndSavesTheProfile() throws Exception {
		user("本机");
		JsonObject user = user("小李");
		user.addProperty("realName", "李明");
		user.addProperty("enrollment", "2015");
		user.addProperty("schoolId", 2);
		// Real name, enrolment year and school id are set before logging in, for the sign-up
		// details screen checked at the end.
		logIn(user);
		MySelfInfoAcitivty info = open(MySelfInfoAcitivty.class, null);
		assertEquals("小李", text(info, R.id.self_name_text));
		assertEquals("男", text(info, R.id.self_gender_text));
		type(info, R.id.self_name_text, "李雷");
		type(info, R.id.self_gender_text, "女");
		type(info, R.id.self_sign_text, "加油");

		info.findViewById(R.id.self_age_text).performClick();
		((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datedialog_picker)).updateDate(2000, 4, 6);
		ShadowDialog.getLatestDialog().findViewById(R.id.datedialog_sure).performClick();
		// The field shows an age in years, so only a lower bound is checked.
		assertTrue(Integer.parseInt(text(info, R.id.self_age_text)) >= 15);

		info.findViewById(R.id.self_like_text).performClick();
		pickSports(info, "篮球", "足球");
		// The picked sports are joined with commas in the order clicked.
		assertEquals("篮球,足球", text(info, R.id.self_like_text));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		info.findViewById(R.id.self_change_photo).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.flight_xiangce).performClick();
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
		// the crop app writes its result to the output file
		Files.copy(new File(picture().getPath()).toPath(), new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
		awaitToast("上传图片成功");

		info.findViewById(R.id.tv_activity_title_right).performClick();
		await(info::isFinishing);
		assertEquals("李雷", user.get("nickName").getAsString());
		// Gender typed as 女 is stored as "0"; the default user showed 男 above.
		assertEquals("0", user.get("gender").getAsString());
		assertEquals("加油", user.get("signature").getAsString());
		assertEquals("篮球,足球", user.get("loveSports").getAsString());
		// The birthday is stored as epoch milliseconds, the way SimpleDateFormat parses it in the
		// default time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2000-05-06").getTime(), user.get("birthday").getAsLong());
		// The stored photo path must equal the path in the cached login result, and the file
		// behind it must not be empty.
		assertEquals(StaticConstant.cLoginResult.getData().getPath(), user.get("path").getAsString());
		assertTrue(store().file(user.get("path").getAsString()).length > 0);
		assertEquals("李雷", StaticConstant.cLoginResult.getData().getUser().getNickName());
		PersonCenterMain centre = open(PersonCenterMain.class, null);
		centre.findViewById(R.id.person_center_info).performClick();
		// Waits for the personal result to load before the NewSelfInfomation screen is read.
		await(() -> StaticConstant.cPersonalResult != null);
		assertEquals("the personal centre's profile shows it too", "李雷",
				text(follow(centre, NewSelfInfomation.class), R.id.self_name_text));

		// opened again, the profile shows what was saved, and saving it untouched keeps it
		MySelfInfoAcitivty again = open(MySelfInfoAcitivty.class, null);
		assertEquals("女", text(again, R.id.self_gender_text));
		again.findViewById(R.id.tv_activity_title_right).performClick();
		await(again::isFinishing);
		assertEquals("0", user.get("gender").getAsString());

		MySelfSignUpInfoActivity signUp = open(MySelfSignUpInfoActivity.class, null);
		assertEquals("李明", text(signUp, R.id.self_name_text));
		assertEquals(user.get("mobile").getAsString(), text(signUp, R.id.self_phone_num_text));
		// The school name comes from schoolId 2, set on the user above.
		assertEquals("清华大学", text(signUp, R.id.self_school_text));
		assertEquals("2015", text(signUp, R.id.self_ruxue_text));
		// MySelfXinXiActivity is only opened, to check that it starts.
		open(MySelfXinXiActivity.class, null);
	}

	@Test
	public void noMoreThanSixSportsArePicked() {
		logIn(user("小李"));
		// 跑步 is added to the sport types so there is a seventh sport to click.
		for (String name : new String[] { "跑步", "游泳2" }) {
			JsonObject sport = new JsonObject();
			sport.addProperty("sysCode", name);
			sport.addProperty("sysName", name);
			store().insert("sportType", sport);
		}
		MySelfInfoAcitivty info = open(MySelfInfoAcitivty.class, null);
		info.findViewById(R.id.self_like_text).performClick();
		// Seven sports are clicked. The seventh is refused with the toast, and the first six stay
		// in the field.
		pickSports(info, "篮球", "足球", "乒乓球", "羽毛球", "网球", "游泳", "跑步");
		awaitToast("最多选择6个喜好");
		assertEquals("篮球,足球,乒乓球,羽毛球,网球,游泳", text(info, R.id.self_like_text));
	}
}
