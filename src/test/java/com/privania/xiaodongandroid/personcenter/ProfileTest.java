package com.privania.xiaodongandroid.personcenter;

import static org.junit.Assert.assertEquals;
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

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.personal.CPersonalResult;
import privania.vo.base.personal.CPersonalVO;

/**
 * My profile: edited and saved, its photo taken by the camera screen, and a place picked city
 * then district.
 */
public class ProfileTest extends SocialTestCase {

	/** Logged in, with my personal data as the start leaves them. */
	private void loggedIn() {
		me.addProperty("username", "13900000001");
		me.addProperty("birthday", 946656000000L);
		login();
		CPersonalResult personal = new CPersonalResult();
		personal.setPersonal(new CPersonalVO());
		StaticConstant.cPersonalResult = personal;
	}

	@Test
	public void theProfileIsEditedAndSaved() {
		loggedIn();
		NewSelfInfomation activity = Robolectric.buildActivity(NewSelfInfomation.class).setup().get();
		EditText name = (EditText) activity.findViewById(R.id.self_name_text);
		assertEquals("13900000001", name.getText().toString());
		name.setText("Annie");
		((EditText) activity.findViewById(R.id.self_sign_text)).setText("爱打球");
		activity.findViewById(R.id.self_age_text).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datedialog_picker)).updateDate(2000, 0, 1);
		dialog.findViewById(R.id.datedialog_sure).performClick();
		assertTrue(((TextView) activity.findViewById(R.id.self_age_text)).getText().toString().matches("\\d+"));

		activity.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject user = store().find("user", "userId", 1);
		assertEquals("Annie", user.get("nickName").getAsString());
		assertEquals("爱打球", user.get("signature").getAsString());
		assertEquals("Annie", StaticConstant.userInfoResult.getPassport().getUsernameY());
		assertEquals("男", StaticConstant.cPersonalResult.getPersonal().getGenderName());
	}

	@Test
	public void aNameOfMoreThanEightCharactersIsRefused() {
		loggedIn();
		NewSelfInfomation activity = Robolectric.buildActivity(NewSelfInfomation.class).setup().get();
		((EditText) activity.findViewById(R.id.self_name_text)).setText("一二三四五六七八九");
		activity.findViewById(R.id.tv_activity_title_right).performClick();
		assertEquals("昵称不能超过8个字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theCameraScreenTakesThePhotoIntoTheGivenFile() {
		CameraActivity.filename = "/xiaodong/photo.jpg";
		String dir = XiaoDongApplication.getInstance().getCacheDir().getAbsolutePath();
		IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(XiaoDongApplication.getInstance().getPackageManager())
				.addActivityIfNotPresent(new ComponentName("camera.app", "camera.app.Shoot"));
		shadowOf(XiaoDongApplication.getInstance().getPackageManager())
				.addIntentFilterForActivity(new ComponentName("camera.app", "camera.app.Shoot"), filter);
		Intent start = new Intent(XiaoDongApplication.getInstance(), CameraActivity.class).putExtra("path", dir);
		CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
		Intent shoot = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
		assertEquals(new File(dir + "/xiaodong/photo.jpg").getAbsolutePath(),
				((android.net.Uri) shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertTrue(new File(dir + "/xiaodong").isDirectory());
		shadowOf(activity).receiveResult(shoot, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void withoutACameraTheScreenCloses() {
		CameraActivity.filename = "/xiaodong/photo.jpg";
		Intent start = new Intent(XiaoDongApplication.getInstance(), CameraActivity.class)
				.putExtra("path", XiaoDongApplication.getInstance().getCacheDir().getAbsolutePath());
		CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}

	@Test
	public void aPlaceIsPickedCityThenDistrict() {
		LocationDialogActivity activity = Robolectric.buildActivity(LocationDialogActivity.class).setup().get();
		settle();
		PopupWindow pop = shadowOf(XiaoDongApplication.getInstance()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		ListView cities = (ListView) pop.getContentView().findViewById(R.id.location_city);
		await(() -> cities.getAdapter() != null);
		shadowOf(cities).populateItems();
		assertEquals("北京", ((TextView) cities.getChildAt(0).findViewById(R.id.tv_find_searchsubview_hotkey)).getText().toString());
		cities.getChildAt(0).findViewById(R.id.location_city_xian_item).performClick();
		ListView districts = (ListView) pop.getContentView().findViewById(R.id.location_xian);
		await(() -> districts.getAdapter() != null);
		shadowOf(districts).populateItems();
		assertEquals(1, districts.getAdapter().getCount());
		districts.getChildAt(0).findViewById(R.id.location_city_xian_item).performClick();
		assertTrue(activity.isFinishing());
		assertEquals("北京 海淀区", shadowOf(activity).getResultIntent().getStringExtra("location"));
	}

	@Test
	public void theProfilePhotoIsUploadedAndRecorded() throws Exception {
		loggedIn();
		// a request of the start before, as the app makes its first ones
		Robolectric.buildActivity(MatchMessageActivity.class).setup();
		settle();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		NewSelfInfomation activity = Robolectric.buildActivity(NewSelfInfomation.class).setup().get();
		activity.findViewById(R.id.self_change_photo).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.flight_xiangce).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject file = store().table("file").get(0);
		assertEquals("PERSONAL_LOGO", file.get("type").getAsString());
		assertEquals(file.get("path"), store().find("user", "userId", 1).get("path"));
	}
}
