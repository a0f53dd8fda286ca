/*
 * Adds a handler for the third-party account check to the shared login entry screen. A successful
 * result that carries a passport is stored in StaticConstant.userInfoResult, saved to
 * AppData.userMessagePath, and closes the screen; any other result only shows its message.
 */
package com.privania.xiaodongandroid.regist;

import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.LoginRegistActivity;

import privania.vo.base.account.CPassportResult;

/**
 * 登录注册入口（旧版）：与loginregist.LoginRegistActivity是同一个入口界面
 */
public class RegistLoginActivity extends LoginRegistActivity {

	/**
	 * QQ账号是否已绑定：已绑定即以该账号登录
	 */
	public void showTestOtherLoginResult(CPassportResult result) {
		if (result.isStatus() && result.getPassport() != null) {
			StaticConstant.userInfoResult = result;
			saveUserMessage(AppData.userMessagePath, result);
			finish();
		} else {
			showToast(result.getInfo());
		}
	}
}
