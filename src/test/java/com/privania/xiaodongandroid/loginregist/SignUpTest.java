/*
 * Walks the sign-up screens in order: phone and code, password, names, gender and photo, then
 * school and enrolment year. It then checks the user row left in the store and that the new
 * account logs in. phoneChecked() is the shared first step: it leaves RegistActivity with its next
 * button enabled and does not click it. picture() writes a real PNG for the gallery and crop
 * results. saveSchools() copies the store's school table into shared preferences before the school
 * search opens. The other tests check each step's refusals: a taken number, a wrong code, a bad
 * password pair, leaving midway, and a final step with no checked code or a taken number.
 */
package com.privania.xiaodongandroid.loginregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.newdialog.FindCheckCodeDialog;
import com.privania.xiaodongandroid.newdialog.PasswordNoEqualsDialog;
import com.privania.xiaodongandroid.newdialog.PasswordWrongDialog;
import com.privania.xiaodongandroid.newdialog.RegistCheckPhoneDialog;
import com.privania.xiaodongandroid.newdialog.RegistFailDialog;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;
import com.privania.xiaodongandroid.webview.UserOrderActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import privania.vo.base.account.CSchoolVO;

/**
 * Sign-up, loginregist version: phone and code, password, photo and names, school and year; then
 * the new account logs in. And the ways each step refuses.
 */
public class SignUpTest extends AccountTestCase {

	/** Phone and code on the first step; returns the screen with its next step open. */
	RegistActivity phoneChecked(String mobile) {
		RegistActivity regist = open(RegistActivity.class, null);
		type(regist, R.id.edit_phone_number, mobile);
		// The sign-up screen shows this toast for a number that is not yet registered.
		awaitToast("手机号未注册");
		click(regist, R.id.text_yanzhengma);
		await(() -> store().code(mobile) != null);
		// The code is read back from the store, so the typed code always matches the one
		// requested.
		type(regist, R.id.edit_yanzhengma, store().code(mobile));
		await(() -> regist.findViewById(R.id.next_one_layout).isEnabled());
		return regist;
	}

	@Test
	public void signUpMakesAnAccountThatLogsIn() throws Exception {
		LoginRegistActivity entry = open(LoginRegistActivity.class, null);
		click(entry, R.id.regist);
		RegistActivity regist = follow(entry, RegistActivity.class);
		click(regist, R.id.user_order_message);
		UserOrderActivity order = follow(regist, UserOrderActivity.class);
		assertEquals("校动用户协议", text(order, R.id.tv_activity_title));

		// A new RegistActivity is opened for the phone step instead of going on from the one
		// reached through the entry screen.
		regist = phoneChecked(MOBILE);
		click(regist, R.id.next_one_layout);
		SettingPasswordActivity setting = follow(regist, SettingPasswordActivity.class);
		type(setting, R.id.first_password, "abc123");
		type(setting, R.id.second_password, "abc123");
		click(setting, R.id.next_two_layout);

		RegistEndActivity end = follow(setting, RegistEndActivity.class);
		type(end, R.id.three_one_et, "小明");
		type(end, R.id.regist_three_second_input, "王明");
		click(end, R.id.registend_men);
		// External storage is marked mounted before the photo popup opens. The gallery button in
		// that popup starts the pick request answered below.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(end, R.id.person_center_image);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.flight_xiangce).performClick();
		Intent pick = shadowOf(end).getNextStartedActivityForResult().intent;
		shadowOf(end).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		// The crop request is the next for-result start after the picked picture is handed back.
		Intent crop = shadowOf(end).getNextStartedActivityForResult().intent;
		// the crop writes its picture where EXTRA_OUTPUT points
		Files.copy(new File(picture().getPath()).toPath(),
				new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		shadowOf(end).receiveResult(crop, Activity.RESULT_OK, null);
		// A one-element array lets the lambda store the intent it finds.
		Intent[] next = new Intent[1];
		await(() -> { // the upload runs on its own thread; until it is done the step stays
			click(end, R.id.next_three_layout);
			// Each try drains every started activity and keeps only explicit intents, those with a
			// component. Other starts from the click are not taken for the next screen.
			for (Intent i; (i = shadowOf(end).getNextStartedActivity()) != null;) {
				if (i.getComponent() != null) {
					next[0] = i;
				}
			}
			return next[0] != null;
		});

		// The school list must be in shared preferences before RegistSelfInfoActivity opens,
		// because the search below filters it. Typing the school name then leaves exactly one
		// match.
		saveSchools();
		assertEquals(MOBILE, next[0].getStringExtra("mobile"));
		// The intent the profile step started is reused, so the mobile it carries reaches the last
		// step.
		RegistSelfInfoActivity info = open(RegistSelfInfoActivity.class, next[0]);
		click(info, R.id.select_year);
		// Confirming the year dialog without turning the picker leaves 2015 in the field.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
		assertEquals("2015", text(info, R.id.select_year));
		type(info, R.id.select_collage, "清华");
		ListView schools = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.title_list);
		await(() -> schools.getAdapter().getCount() == 1);
		schools.getAdapter().getView(0, null, schools).performClick();
		assertTrue(info.findViewById(R.id.next_layout).isEnabled());
		click(info, R.id.next_layout);
		awaitToast("注册成功！");
		assertTrue(info.isFinishing());

		JsonObject user = store().find("user", "mobile", MOBILE);
		assertEquals("小明", user.get("nickName").getAsString());
		assertEquals("王明", user.get("realName").getAsString());
		// Gender "1" follows from the click on registend_men above.
		assertEquals("1", user.get("gender").getAsString());
		// schoolId 2 is the school the search list showed for the typed name.
		assertEquals(2, user.get("schoolId").getAsInt());
		assertEquals("2015", user.get("enrollment").getAsString());
		// The uploaded photo must exist in the store under the path saved on the user.
		assertNotNull(store().file(user.get("path").getAsString()));
		logIn(MOBILE, "abc123");
		assertEquals(user.get("userId").getAsInt(), StaticConstant.USER_ID);
	}

	@Test
	public void theCropLeavesThePickedPictureAlone() throws Exception {
		// Opening RegistEndActivity alone is enough here. The crop request must read from the
		// picked URI and write to a different one, so the gallery file is not overwritten.
		RegistEndActivity end = open(RegistEndActivity.class, null);
		click(end, R.id.person_center_image);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.flight_xiangce).performClick();
		Uri picked = picture();
		Intent pick = shadowOf(end).getNextStartedActivityForResult().intent;
		shadowOf(end).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(end).getNextStartedActivityForResult().intent;
		assertEquals(picked, crop.getData());
		assertNotEquals(picked, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	/** A picture in the gallery. */
	Uri picture() throws Exception {
		// Each call writes a 64 by 64 ARGB PNG at quality 100 to a new temp file, so two calls
		// give two different files.
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** The school list as the welcome screen keeps it. */
	void saveSchools() throws Exception {
		// Each school row becomes a CSchoolVO with only its id and name set.
		ArrayList<CSchoolVO> schools = new ArrayList<>();
		for (JsonObject row : store().table("school")) {
			CSchoolVO school = new CSchoolVO();
			school.setId(row.get("id").getAsInt());
			school.setName(row.get("name").getAsString());
			schools.add(school);
		}
		// The list is Java-serialized, Base64-encoded with DEFAULT flags, and stored as a string
		// under the schoolList key.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(schools);
		}
		UtilSharedPreferences.getInstance(RuntimeEnvironment.getApplication())
				.setEditUsername("schoolList", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
	}

	@Test
	public void aTakenNumberAndAWrongCodeAreRefused() {
		account(MOBILE, "abc123");
		RegistActivity regist = open(RegistActivity.class, null);
		type(regist, R.id.edit_phone_number, MOBILE);
		awaitToast("手机号已被注册过");
		click(regist, R.id.text_yanzhengma);
		// For a taken number, asking for a code shows RegistCheckPhoneDialog instead, and no code
		// is stored.
		Dialog taken = ShadowDialog.getLatestDialog();
		assertTrue(taken instanceof RegistCheckPhoneDialog);
		assertNull(store().code(MOBILE));
		// The dialog's back_login button starts LoginActivity.
		taken.findViewById(R.id.back_login).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(regist).getNextStartedActivity().getComponent().getClassName());

		String other = "13912340000";
		regist = open(RegistActivity.class, null);
		type(regist, R.id.edit_phone_number, other);
		awaitToast("手机号未注册");
		click(regist, R.id.text_yanzhengma);
		await(() -> store().code(other) != null);
		// The typed code is chosen to differ from the stored one. If the store holds 000000,
		// 000001 is typed; otherwise 000000 is typed.
		type(regist, R.id.edit_yanzhengma, store().code(other).equals("000000") ? "000001" : "000000");
		await(() -> ShadowDialog.getLatestDialog() instanceof FindCheckCodeDialog);
		assertFalse(regist.findViewById(R.id.next_one_layout).isEnabled());
	}

	@Test
	public void anEmptyShortOrUnequalPasswordIsRefused() {
		Intent intent = new Intent().putExtra("mobile", MOBILE);
		// There are three cases. Both-empty and the five-character abc12 are equal pairs, so they
		// expect PasswordWrongDialog. abc123 against abc124 differ, so they expect
		// PasswordNoEqualsDialog. The expected class is picked by whether the two entries are
		// equal.
		for (String[] pair : new String[][] {{"", ""}, {"abc12", "abc12"}, {"abc123", "abc124"}}) {
			SettingPasswordActivity setting = open(SettingPasswordActivity.class, intent);
			type(setting, R.id.first_password, pair[0]);
			type(setting, R.id.second_password, pair[1]);
			click(setting, R.id.next_two_layout);
			assertEquals(pair[0].equals(pair[1]) ? PasswordWrongDialog.class : PasswordNoEqualsDialog.class,
					ShadowDialog.getLatestDialog().getClass());
			// In no case does the screen start the next step.
			assertNull(shadowOf(setting).getNextStartedActivity());
		}
	}

	@Test
	public void leavingTheProfileStepClosesTheSignUpScreens() {
		// All three sign-up screens are opened in order so the test can check that leaving the
		// last one finishes all of them.
		RegistActivity regist = open(RegistActivity.class, null);
		SettingPasswordActivity setting = open(SettingPasswordActivity.class, null);
		RegistEndActivity end = open(RegistEndActivity.class, null);
		click(end, R.id.iv_activity_title_left);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof RegistFailDialog);
		dialog.findViewById(R.id.tv_sure).performClick();
		assertTrue(regist.isFinishing() && setting.isFinishing() && end.isFinishing());
	}

	@Test
	public void aSignUpWithoutACheckedCodeOrWithATakenNumberIsRefused() {
		// Straight to the last step, as if the code step had been skipped.
		RegistSelfInfoActivity info = open(RegistSelfInfoActivity.class,
				new Intent().putExtra("mobile", MOBILE).putExtra("password", "abc123"));
		// A blank CSchoolVO is given to the screen directly, without the school search popup.
		info.showSchoolName(new CSchoolVO());
		click(info, R.id.next_layout);
		awaitToast("注册失败！");
		assertNull(store().find("user", "mobile", MOBILE));

		// This attempt follows a real code check, but an account with the same number is made
		// first, so the refusal comes from the taken number.
		phoneChecked(MOBILE);
		account(MOBILE, "abc123");
		click(info, R.id.next_layout);
		awaitToast("注册失败！");
		// Exactly one user row still has this mobile: the one account() made.
		assertEquals(1, store().select("user", u -> u.has("mobile") && u.get("mobile").getAsString().equals(MOBILE)).size());
	}
}
