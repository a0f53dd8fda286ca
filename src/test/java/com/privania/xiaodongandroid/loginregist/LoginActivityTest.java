/*
 * Checks LoginActivity against one account seeded in the store before each test: a correct log-in
 * sets StaticConstant's user fields, saves phone, password and user id in SettingInfo and signs in
 * to the chat SDK, a wrong password shows a LoginDialog, and empty fields are refused before any
 * request. open() must run before typeAndLogIn, which uses the activity it stores.
 */
package com.privania.xiaodongandroid.loginregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.findpassword.FindPasswordActivity;
import com.privania.xiaodongandroid.newdialog.LoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log-in by phone and password through LoginController and SDS_LOGIN_LOGINCHECK. */
public class LoginActivityTest extends ServerTestCase {

	/**
	 * Set by open() and read by typeAndLogIn, so a test opens the screen before typing.
	 */
	private LoginActivity activity;

	/**
	 * The school name checked after log-in comes from schoolId 3 on this row.
	 */
	@Before
	public void account() {
		JsonObject user = new JsonObject();
		user.addProperty("userId", 800);
		user.addProperty("mobile", "13900000008");
		user.addProperty("password", "pass88");
		user.addProperty("schoolId", 3);
		store().insert("user", user);
	}

	private LoginActivity open() {
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		return activity;
	}

	private void typeAndLogIn(String mobile, String password) {
		((EditText) activity.findViewById(R.id.login_phone)).setText(mobile);
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		activity.findViewById(R.id.login_btn).performClick();
	}

	@Test
	public void logInSetsTheUserAndSavesTheAccountForAutoLogin() {
		open();
		typeAndLogIn("13900000008", "pass88");
		// The screen finishes only after the asynchronous log-in succeeds.
		await(() -> activity.isFinishing());

		assertEquals(800, StaticConstant.USER_ID);
		assertEquals("复旦大学", StaticConstant.cLoginResult.getData().getSchoolName());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		SettingInfo settings = SettingInfo.getInstance(activity);
		assertEquals("13900000008", settings.editUsername());
		assertEquals("pass88", settings.editPassword());
		// SettingInfo keeps the user id as a string, so 800 comes back as "800".
		assertEquals("800", settings.editUserID());
		assertEquals("signed in to the chat cloud", "800", EMChatManager.getInstance().getCurrentUser());
	}

	@Test
	public void wrongPasswordShowsTheLoginDialogAndStaysLoggedOut() {
		open();
		typeAndLogIn("13900000008", "wrong");
		// The dialog appears only after the server answers, hence the wait.
		await(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The user id is not set to the account's 800 when the password is wrong.
		assertEquals(-1, StaticConstant.USER_ID);
		assertFalse(activity.isFinishing());
		dialog.findViewById(R.id.konw_click).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void emptyFieldsAreRefusedBeforeAnyRequest() {
		open();
		typeAndLogIn("", "pass88");
		// The empty-field checks answer at once, so no await is needed.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		typeAndLogIn("13900000008", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// settle lets any queued work run, so a request sent by mistake would have reached the
		// server before the token table is checked.
		settle();

		assertTrue("no request reached the server", store().table("token").isEmpty());
		assertEquals(-1, StaticConstant.USER_ID);
	}

	@Test
	public void showsTheSavedPhoneAndLinksToSignUpAndPasswordReset() {
		SettingInfo.getInstance(RuntimeEnvironment.getApplication()).setEditUsername("13900000008");
		open();
		assertEquals("13900000008", ((EditText) activity.findViewById(R.id.login_phone)).getText().toString());

		activity.findViewById(R.id.login_regist).performClick();
		// Each click starts one activity, and reading the next started intent consumes it, so the
		// second check sees only the password-reset screen.
		assertEquals(RegistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.login_find_password).performClick();
		assertEquals(FindPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
