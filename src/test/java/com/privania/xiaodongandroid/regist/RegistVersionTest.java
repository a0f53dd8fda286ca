/*
 * Runs the older sign-up and password-recovery screens. codeSent() types a number and presses the
 * code button until the store holds a code for it, and the tests read that code back with
 * store().code() to fill in forms. A correct code reveals the second step, where a nickname and
 * password create the user and lead on to LoginActivity; a wrong code keeps that step hidden.
 * FindPasswordActivity sends a new password as the number's latest code, which then logs in, and
 * an unregistered number is refused.
 */
package com.privania.xiaodongandroid.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.login.LoginActivity;
import com.privania.xiaodongandroid.loginregist.AccountTestCase;
import com.privania.xiaodongandroid.myself.MySelfInfoAcitivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The other sign-up version: RegistMainActivity (phone and code, then nickname and password) leads
 * to login.LoginActivity; regist.FindPasswordActivity sends a new password by SMS.
 */
public class RegistVersionTest extends AccountTestCase {

	/** Asks for a code until the number's check has come back free (the countdown then holds the button). */
	private RegistMainActivity codeSent(String mobile) {
		RegistMainActivity regist = open(RegistMainActivity.class, null);
		type(regist, R.id.edit_phone_number, mobile);
		// Clicks only while the button is enabled, since it stays disabled until the number's
		// check returns and during the countdown. The loop ends once a code is stored.
		await(() -> {
			if (regist.findViewById(R.id.text_yanzhengma).isEnabled()) {
				click(regist, R.id.text_yanzhengma);
			}
			return store().code(mobile) != null;
		});
		return regist;
	}

	@Test
	public void signUpLeadsToLogInWithTheNewAccount() {
		RegistMainActivity regist = codeSent(MOBILE);
		type(regist, R.id.edit_yanzhengma, store().code(MOBILE));
		click(regist, R.id.next_layout);
		// The second step becomes visible only after the server accepts the code.
		await(() -> regist.findViewById(R.id.regist_two_layout).getVisibility() == View.VISIBLE);
		type(regist, R.id.edit_nick_name, "小红");
		type(regist, R.id.edit_password, "abc123");
		type(regist, R.id.ensure_password, "abc123");
		click(regist, R.id.regist_sure);
		await(() -> shadowOf(regist).peekNextStartedActivity() != null);

		JsonObject user = store().find("user", "mobile", MOBILE);
		assertEquals("小红", user.get("nickName").getAsString());
		// Registration sets the passport uid to the new user before any login.
		assertEquals(user.get("userId").getAsInt(), StaticConstant.userInfoResult.getPassport().getUid());
		LoginActivity login = follow(regist, LoginActivity.class);
		// The login screen is prefilled with the registered number.
		assertEquals(MOBILE, text(login, R.id.login_phone));
		type(login, R.id.login_password, "abc123");
		click(login, R.id.login_btn);
		await(login::isFinishing);
		assertEquals(user.get("userId").getAsInt(), StaticConstant.USER_ID);
		// A new account shows 男 as its gender.
		assertEquals("男", text(open(MySelfInfoAcitivty.class, null), R.id.self_gender_text));
	}

	@Test
	public void aWrongCodeIsRefused() {
		String other = "13912340000";
		RegistMainActivity regist = codeSent(other);
		// Uses a six-digit code that surely differs from the stored one: 000001 when the real code
		// is 000000, otherwise 000000.
		type(regist, R.id.edit_yanzhengma, store().code(other).equals("000000") ? "000001" : "000000");
		click(regist, R.id.next_layout);
		awaitToast("验证码输入错误，请验证");
		assertEquals(View.GONE, regist.findViewById(R.id.regist_two_layout).getVisibility());
	}

	/** The older find-password screen, asked for MOBILE with the code the server sent. */
	private FindPasswordActivity findPasswordWithTheCodeSent() {
		FindPasswordActivity find = open(FindPasswordActivity.class, null);
		type(find, R.id.edit_phone_number, MOBILE);
		click(find, R.id.text_yanzhengma);
		await(() -> store().code(MOBILE) != null);
		type(find, R.id.edit_yanzhengma, store().code(MOBILE));
		click(find, R.id.find_password_sure);
		return find;
	}

	@Test
	public void findPasswordSendsANewOneThatLogsIn() {
		JsonObject user = account(MOBILE, "old123");
		FindPasswordActivity find = findPasswordWithTheCodeSent();
		await(find::isFinishing);

		String sent = store().code(MOBILE);
		// The new password is sent as the number's latest code and must equal the password now
		// stored on the user.
		assertEquals(sent, user.get("password").getAsString());
		logIn(MOBILE, sent);
		assertEquals(user.get("userId").getAsInt(), StaticConstant.USER_ID);
	}

	@Test
	public void findPasswordForAnUnknownNumberIsNotReportedAsDone() {
		FindPasswordActivity find = findPasswordWithTheCodeSent();
		awaitToast("手机号未注册");

		// The refusal toast must not be followed by the success toast, and the screen stays open.
		assertFalse(ShadowToast.showedToast("找回密码成功"));
		assertFalse(find.isFinishing());
	}

	@Test
	public void theEntryOpensTheSameScreensAsTheNewVersion() {
		RegistLoginActivity entry = open(RegistLoginActivity.class, null);
		click(entry, R.id.regist);
		assertEquals(com.privania.xiaodongandroid.loginregist.RegistActivity.class.getName(),
				shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
		// The entry's register button opens loginregist.RegistActivity and closes the entry
		// screen.
		assertTrue(entry.isFinishing());
	}
}
