/*
 * Entry screen that offers registration, login, password recovery and three social sign-in icons,
 * all handled by one click listener. initView must run after setContentView, because it looks up
 * the views in that layout and sets this activity as their listener. onClick then switches on the
 * clicked view's id.
 */
package com.privania.xiaodongandroid.loginregist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.loginregist.findpassword.FindPasswordActivity;

public class LoginRegistActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private TextView regist; // 注册
	private TextView find_password;
	private TextView login_text; // 登录
	private ImageView qq_login; // qq登录
	private ImageView weixin_login; // 微信登录
	private ImageView xinlang_login; // 微博登录
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_login);
        initView();
    }

	private void initView() {
		regist = (TextView) findViewById(R.id.regist);
		login_text = (TextView) findViewById(R.id.login_text);
		qq_login = (ImageView) findViewById(R.id.qq_login);
		weixin_login = (ImageView) findViewById(R.id.weixin_login);
		xinlang_login = (ImageView) findViewById(R.id.xinlang_login);
		find_password = (TextView) findViewById(R.id.find_password);
		
		xinlang_login.setOnClickListener(this);
		weixin_login.setOnClickListener(this);
		qq_login.setOnClickListener(this);
		regist.setOnClickListener(this);
		login_text.setOnClickListener(this);
		find_password.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built per click, and only the registration, login and password branches
		// give it a target and start it.
		Intent intent = new Intent();
		switch (v.getId()) {
		// The three social icons only show a toast naming the provider; no sign-in flow is
		// started.
		case R.id.qq_login:
			showToast("qq登录");
			break;

		case R.id.weixin_login:
			showToast("weixin登录");
			break;
		case R.id.xinlang_login:
			showToast("xinlang登录");
			break;
		case R.id.regist:
			intent.setClass(getApplicationContext(), RegistActivity.class);
			startActivity(intent);
			// finish() takes this screen off the back stack, so back from registration does not
			// return here; the login branch does the same.
			finish();
			break;
		case R.id.login_text:
			intent.setClass(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
			finish();
			break;
			
		case R.id.find_password:
			intent.setClass(this, FindPasswordActivity.class);
			startActivity(intent);
			// This branch keeps the activity alive, so back from password recovery returns to this
			// screen.
			break;
		default:
			break;
		}
		
	}
}
