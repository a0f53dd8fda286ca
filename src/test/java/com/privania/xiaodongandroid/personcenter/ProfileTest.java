/*
 * Exercises the profile screen NewSelfInfomation and the screens it leans on. profileOf() logs an
 * account in, and profile() reaches the screen as a user would: it clicks 个人资料 in
 * PersonCenterMain, waits for StaticConstant.cPersonalResult, and builds the intent the centre
 * started. Saving is the title's right-hand button, confirmed by a toast, and the save tests
 * reopen the profile to read values back. CameraActivity combines the static
 * CameraActivity.filename with its "path" extra, and LocationDialogActivity returns the picked
 * place in its result. The photo test drives pick, crop and upload by feeding results back to the
 * activity.
 */
package com.privania.xiaodongandroid.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.chat.SocialTestCase;
import com.privania.xiaodongandroid.myself.MySelfInfoAcitivty;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * My profile: edited and saved, its photo taken by the camera screen, and a place picked city
 * then district.
 */
public class ProfileTest extends SocialTestCase {

	/** Logs the account in on the log-in screen and opens 个人资料 from the personal centre. */
	private NewSelfInfomation profileOf(JsonObject account) {
		logIn(account);
		return profile();
	}

	/** Opens 个人资料 from the personal centre. */
	private NewSelfInfomation profile() {
		// The centre's click starts a load; the started intent is built into the profile screen
		// only after cPersonalResult has been set.
		PersonCenterMain centre = Robolectric.buildActivity(PersonCenterMain.class).setup().get();
		centre.findViewById(R.id.person_center_info).performClick();
		await(() -> StaticConstant.cPersonalResult != null);
		return Robolectric.buildActivity(NewSelfInfomation.class, shadowOf(centre).getNextStartedActivity()).setup().get();
	}

	private static String text(NewSelfInfomation profile, int id) {
		return ((TextView) profile.findViewById(id)).getText().toString();
	}

	@Test
	public void aChangedSignatureAndGenderAreSavedAndReadBack() {
		JsonObject bob = user(2, "Bob");
		// A birthday in epoch milliseconds, so the profile has an age to show.
		bob.addProperty("birthday", 946656000000L);
		NewSelfInfomation profile = profileOf(bob);
		assertEquals("Bob", text(profile, R.id.self_name_text));
		String age = text(profile, R.id.self_age_text);
		// Only checked to be digits, since the age depends on the current date.
		assertTrue(age.matches("\\d+"));
		((EditText) profile.findViewById(R.id.self_sign_text)).setText("爱打球");
		((EditText) profile.findViewById(R.id.self_gender_text)).setText("女");
		// Saving is triggered by the title bar's right-hand text.
		profile.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));

		// Logging in again reloads the profile, so the edited fields must come back from the save.
		profile = profileOf(bob);
		assertEquals("Bob", text(profile, R.id.self_name_text));
		assertEquals("爱打球", text(profile, R.id.self_sign_text));
		assertEquals("女", text(profile, R.id.self_gender_text));
		// The age was not edited and must be unchanged by the save.
		assertEquals(age, text(profile, R.id.self_age_text));
		// The device's passport account object must not gain the saved signature.
		assertFalse("the device's passport account is left alone", me.has("signature"));
	}

	@Test
	public void anAccountWithoutABirthdayOpensItsProfileAndANameOfMoreThanEightCharactersIsRefused() {
		NewSelfInfomation profile = profileOf(user(2, "Bob"));
		// With no birthday, the age text is empty rather than a number.
		assertEquals("", text(profile, R.id.self_age_text));
		((EditText) profile.findViewById(R.id.self_name_text)).setText("一二三四五六七八九");
		profile.findViewById(R.id.tv_activity_title_right).performClick();
		// Nine characters is one over the limit. The toast is read at once, with no await, so the
		// refusal comes before any request.
		assertEquals("昵称不能超过8个字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anAccountWithoutAGenderOpensItsProfileShownAsMale() {
		JsonObject bob = user(2, "Bob");
		// With no gender field, the screens must fall back to 男.
		bob.remove("gender");
		assertEquals("男", text(profileOf(bob), R.id.self_gender_text));
		// MySelfInfoAcitivty is built with no intent and still shows the logged-in account.
		MySelfInfoAcitivty other = Robolectric.buildActivity(MySelfInfoAcitivty.class).setup().get();
		assertEquals("the 我的 tab's profile too", "男", ((TextView) other.findViewById(R.id.self_gender_text)).getText().toString());
	}

	@Test
	public void anAccountWithoutABirthdaySavesAndTheProfileOpenedAgainShowsWhatWasSaved() {
		NewSelfInfomation profile = profileOf(user(2, "Bob"));
		((EditText) profile.findViewById(R.id.self_name_text)).setText("Bobby");
		((EditText) profile.findViewById(R.id.self_gender_text)).setText("女");
		((EditText) profile.findViewById(R.id.self_sign_text)).setText("爱打球");
		profile.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
		// profile() reopens the screen without logging in again, so it shows the current session's
		// data.
		profile = profile();
		assertEquals("Bobby", text(profile, R.id.self_name_text));
		MySelfInfoAcitivty other = Robolectric.buildActivity(MySelfInfoAcitivty.class).setup().get();
		assertEquals("the 我的 tab's profile shows it too", "Bobby", ((TextView) other.findViewById(R.id.self_name_text)).getText().toString());
		assertEquals("爱打球", text(profile, R.id.self_sign_text));
		assertEquals("女", text(profile, R.id.self_gender_text));

		// Tapping the age opens a date dialog whose picker fills the age.
		profile.findViewById(R.id.self_age_text).performClick();
		Dialog dates = ShadowDialog.getLatestDialog();
		((DatePicker) dates.findViewById(R.id.datedialog_picker)).updateDate(2000, 0, 1);
		dates.findViewById(R.id.datedialog_sure).performClick();
		// The age computed from the picked date is kept so it can be compared after the second
		// save.
		String age = text(profile, R.id.self_age_text);
		// Clears toasts so that the await below cannot match the 更改成功 left by the first save.
		ShadowToast.reset();
		profile.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(age, text(profile(), R.id.self_age_text));
	}

	@Test
	public void theCameraScreenTakesThePhotoIntoTheGivenFile() {
		// filename is static and must be set before setup, because the screen builds its target
		// file from it and the "path" extra.
		CameraActivity.filename = "/xiaodong/photo.jpg";
		String dir = XiaoDongApplication.getInstance().getCacheDir().getAbsolutePath();
		IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Registers a camera activity and its ACTION_IMAGE_CAPTURE filter so the capture intent
		// has a handler; without one the screen closes, as the next test shows.
		shadowOf(XiaoDongApplication.getInstance().getPackageManager())
				.addActivityIfNotPresent(new ComponentName("camera.app", "camera.app.Shoot"));
		shadowOf(XiaoDongApplication.getInstance().getPackageManager())
				.addIntentFilterForActivity(new ComponentName("camera.app", "camera.app.Shoot"), filter);
		Intent start = new Intent(XiaoDongApplication.getInstance(), CameraActivity.class).putExtra("path", dir);
		CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
		Intent shoot = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
		// The output Uri is the path extra followed by filename: cacheDir plus
		// /xiaodong/photo.jpg.
		assertEquals(new File(dir + "/xiaodong/photo.jpg").getAbsolutePath(),
				((android.net.Uri) shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The file's parent directory must already exist when the camera is started.
		assertTrue(new File(dir + "/xiaodong").isDirectory());
		// A RESULT_OK from the camera makes the screen finish and pass RESULT_OK on.
		shadowOf(activity).receiveResult(shoot, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void withoutACameraTheScreenCloses() {
		CameraActivity.filename = "/xiaodong/photo.jpg";
		Intent start = new Intent(XiaoDongApplication.getInstance(), CameraActivity.class)
				.putExtra("path", XiaoDongApplication.getInstance().getCacheDir().getAbsolutePath());
		// No activity handles image capture here, so the screen finishes during setup with
		// RESULT_CANCELED.
		CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}

	@Test
	public void aPlaceIsPickedCityThenDistrict() {
		LocationDialogActivity activity = Robolectric.buildActivity(LocationDialogActivity.class).setup().get();
		settle();
		// The picker is a PopupWindow shown by the activity and found through the application's
		// shadow.
		PopupWindow pop = shadowOf(XiaoDongApplication.getInstance()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		ListView cities = (ListView) pop.getContentView().findViewById(R.id.location_city);
		await(() -> cities.getAdapter() != null);
		shadowOf(cities).populateItems();
		assertEquals("北京", ((TextView) cities.getChildAt(0).findViewById(R.id.tv_find_searchsubview_hotkey)).getText().toString());
		// Clicking a city fills the second list with that city's districts.
		cities.getChildAt(0).findViewById(R.id.location_city_xian_item).performClick();
		ListView districts = (ListView) pop.getContentView().findViewById(R.id.location_xian);
		await(() -> districts.getAdapter() != null);
		shadowOf(districts).populateItems();
		assertEquals(1, districts.getAdapter().getCount());
		districts.getChildAt(0).findViewById(R.id.location_city_xian_item).performClick();
		assertTrue(activity.isFinishing());
		// The result joins the city and the district with one space.
		assertEquals("北京 海淀区", shadowOf(activity).getResultIntent().getStringExtra("location"));
	}

	@Test
	public void theProfilePhotoIsUploadedAndRecorded() throws Exception {
		login();
		// a request of the start before, as the app makes its first ones
		Robolectric.buildActivity(MatchMessageActivity.class).setup();
		settle();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// Writes a real 8×8 PNG, so the picked and cropped file holds decodable image data.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		NewSelfInfomation activity = Robolectric.buildActivity(NewSelfInfomation.class).setup().get();
		activity.findViewById(R.id.self_change_photo).performClick();
		// self_change_photo opens a popup, and flight_xiangce is its gallery choice, which starts
		// a pick for a result.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.flight_xiangce).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Returning the picture as a file Uri makes the screen start a crop for a result.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		// the crop app writes its result to the output file
		Files.copy(picture.toPath(), new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// A successful crop result starts the upload, confirmed by the 上传成功 toast.
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// The single stored file is typed PERSONAL_LOGO, and its path must be recorded on user 1's
		// row.
		JsonObject file = store().table("file").get(0);
		assertEquals("PERSONAL_LOGO", file.get("type").getAsString());
		assertEquals(file.get("path"), store().find("user", "userId", 1).get("path"));
	}
}
