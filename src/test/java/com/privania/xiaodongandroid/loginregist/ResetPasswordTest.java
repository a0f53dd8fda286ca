/*
 * Drives the find-password flow against the test store. The phone number must already be
 * registered, the code is read back from the store, and the new password is entered twice on the
 * second screen. The row that account() returns is read again after the reset to check the stored
 * password. Logging in is then tried with the old password and with the new one. A second case
 * opens the second screen directly and checks that the stored password stays unchanged.
 */
package com.privania.xiaodongandroid.loginregist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.findpassword.FindPasswordActivity;
import com.privania.xiaodongandroid.loginregist.findpassword.RepeatPasswordActivity;
import com.privania.xiaodongandroid.newdialog.PasswordWrongDialog;
import com.privania.xiaodongandroid.newdialog.RepeatPasswordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reset the password: phone and code, the new password twice; then only the new one logs in.
 */
public class ResetPasswordTest extends AccountTestCase {

	@Test
	public void aResetPasswordReplacesTheOldOne() {
		JsonObject user = account(MOBILE, "old123");
		FindPasswordActivity find = open(FindPasswordActivity.class, null);
		type(find, R.id.edit_phone_number, MOBILE);
		// On this screen a registered number gets this toast, which is the state a reset needs.
		// The sign-up screen expects the opposite toast.
		awaitToast("手机号已被注册过");
		click(find, R.id.text_yanzhengma);
		// The code comes from the store, where the request left it, so the typed code matches.
		await(() -> store().code(MOBILE) != null);
		type(find, R.id.edit_yanzhengma, store().code(MOBILE));
		await(() -> find.findViewById(R.id.next_one_layout).isEnabled());
		click(find, R.id.next_one_layout);

		RepeatPasswordActivity repeat = follow(find, RepeatPasswordActivity.class);
		// "new45" has five characters and is refused with PasswordWrongDialog, while "new456" has
		// six and goes through.
		type(repeat, R.id.first_password, "new45");
		type(repeat, R.id.second_password, "new45");
		click(repeat, R.id.next_one_layout);
		assertTrue(ShadowDialog.getLatestDialog() instanceof PasswordWrongDialog);
		type(repeat, R.id.first_password, "new456");
		type(repeat, R.id.second_password, "new456");
		click(repeat, R.id.next_one_layout);
		await(() -> ShadowDialog.getLatestDialog() instanceof RepeatPasswordDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.konw_click).performClick();
		// Confirming the dialog finishes both reset screens, not just the second.
		assertTrue(repeat.isFinishing() && find.isFinishing());

		assertEquals("new456", user.get("password").getAsString());
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.login_phone, MOBILE);
		type(login, R.id.login_password, "old123");
		click(login, R.id.login_btn);
		// The latest dialog before the login attempt is kept in a one-element array so the lambda
		// can compare against it. A different dialog means the answer arrived, and USER_ID staying
		// -1 shows no one was logged in.
		Dialog[] refused = {ShadowDialog.getLatestDialog()};
		await(() -> ShadowDialog.getLatestDialog() != refused[0]);
		assertEquals(-1, StaticConstant.USER_ID);
		logIn(MOBILE, "new456");
		assertEquals(user.get("userId").getAsInt(), StaticConstant.USER_ID);
	}

	@Test
	public void aResetWithoutACheckedCodeIsRefused() {
		JsonObject user = account(MOBILE, "old123");
		// Only the mobile extra is passed, so no code was checked for this number before the new
		// password is sent.
		RepeatPasswordActivity repeat = open(RepeatPasswordActivity.class, new Intent().putExtra("mobile", MOBILE));
		type(repeat, R.id.first_password, "new456");
		type(repeat, R.id.second_password, "new456");
		click(repeat, R.id.next_one_layout);
		awaitToast("网络错误！");
		assertEquals("old123", user.get("password").getAsString());
	}
}
