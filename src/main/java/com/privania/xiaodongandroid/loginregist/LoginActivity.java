/*
 * Logs in with a phone number and password. login() checks that both are non-empty and sends them
 * through LoginController. showResut saves the phone, password and user id in settingInfo, uses
 * the user id as the chat account, sets the chat manager's current user, registers
 * ChatCloudListener and closes the screen. The phone and password stay in fields between the
 * request and showResut, so the values saved are the ones that were sent.
 */
package com.privania.xiaodongandroid.loginregist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.chat.ChatCloudListener;
import com.privania.xiaodongandroid.loginregist.controller.LoginController;
import com.privania.xiaodongandroid.loginregist.findpassword.FindPasswordActivity;

import privania.vo.base.account.CLoginParam;
import privania.vo.base.account.CLoginResult;

/**
 * 登录：手机号和密码，成功后保存账号供下次自动登录
 */
public class LoginActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private EditText login_phone;
	private EditText login_password;
	private LoginController controller;
	private String mobile;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		XiaoDongApplication.getInstance().addActivity(this);
		controller = new LoginController(this);
		login_phone = (EditText) findViewById(R.id.login_phone);
		login_password = (EditText) findViewById(R.id.login_password);
		// 注册成功或上次登录的手机号
		if (settingInfo.editUsername() != null) {
			login_phone.setText(settingInfo.editUsername());
		}
		findViewById(R.id.login_back).setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.login_regist).setOnClickListener(this);
		findViewById(R.id.login_find_password).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back:
			finish();
			break;
		case R.id.login_btn:
			login();
			break;
		case R.id.login_regist:
			startActivity(new Intent(this, RegistActivity.class));
			break;
		case R.id.login_find_password:
			startActivity(new Intent(this, FindPasswordActivity.class));
			break;
		default:
			break;
		}
	}

	private void login() {
		// The phone number is trimmed, but the password is taken exactly as typed, so spaces in it
		// count.
		mobile = login_phone.getText().toString().trim();
		password = login_password.getText().toString();
		// Only emptiness is checked here; no format check is made on either field.
		if (mobile.length() == 0) {
			showToast("请输入手机号");
			return;
		}
		if (password.length() == 0) {
			showToast("请输入密码");
			return;
		}
		CLoginParam param = new CLoginParam();
		param.setMobile(mobile);
		param.setPassword(password);
		controller.getDate(param);
	}

	/**
	 * 登录成功：LoginController已设置cLoginResult与USER_ID
	 */
	public void showResut(CLoginResult cLoginResult) {
		settingInfo.setEditUsername(mobile);
		settingInfo.setPassword(password);
		settingInfo.setUserID(String.valueOf(cLoginResult.getData().getUser().getUserId()));
		// 聊天账号即用户id
		settingInfo.setHuanXinID(String.valueOf(cLoginResult.getData().getUser().getUserId()));
		// This is read back from settingInfo, so the chat user is the id that was just stored.
		EMChatManager.getInstance().setCurrentUser(settingInfo.editHuanXinID());
		// Registration comes after the current chat user is set and before the screen closes.
		ChatCloudListener.register();
		finish();
	}
}
