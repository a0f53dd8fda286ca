/*
 * Second registration step: the user enters a password twice, and the screen passes it with the
 * incoming mobile to RegistEndActivity. Two text watchers drive the clear buttons, check marks and
 * next button as lengths cross six characters. The real checks for equality and format happen only
 * when next is tapped. The activity registers itself with XiaoDongApplication so that a later
 * successful registration in RegistSelfInfoActivity can close it.
 */
package com.privania.xiaodongandroid.loginregist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.newdialog.PasswordNoEqualsDialog;
import com.privania.xiaodongandroid.newdialog.PasswordWrongDialog;
import com.privania.xiaodongandroid.util.Util;

/**
 * @description
 *              设置密码
 * 
 */
public class SettingPasswordActivity extends XiaoDongBaseActivity implements OnClickListener {
	// 两次输入的密码
	private EditText first_password, second_password;
	// 清除按钮与输入正确标识
	private ImageView first_password_clear, second_password_clear, first_right, second_right;

	/**
	 * Mobile number from the previous step, forwarded unchanged to RegistEndActivity.
	 */
	private String mobile;
	// 第二次下一步
	private TextView next_two_layout;
	// 标题头
	private TextView tv_activity_title;
	// 返回
	private ImageView iv_activity_title_left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_password);
		// This lets RegistSelfInfoActivity.showResult finish this screen through finishActivity2
		// after a successful registration.
		XiaoDongApplication.getInstance().addActivity(this);
		Intent intent=getIntent();
		mobile=intent.getStringExtra("mobile");
		initView();

	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("设置密码");
		// 第二次的下一步注册
		next_two_layout = (TextView) findViewById(R.id.next_two_layout);

		// 两次输入密码
		first_password = (EditText) findViewById(R.id.first_password);
		second_password = (EditText) findViewById(R.id.second_password);

		// 第一次密码清除按钮
		first_password_clear = (ImageView) findViewById(R.id.first_password_clear);
		// 第二次密码清除按钮
		second_password_clear = (ImageView) findViewById(R.id.second_password_clear);
		// 第二次密码是否正确
		second_right = (ImageView) findViewById(R.id.second_right);
		// 第一次密码是否输入正确
		first_right = (ImageView) findViewById(R.id.first_right);

		// 第二次进入下一步
		next_two_layout.setOnClickListener(this);

		iv_activity_title_left.setOnClickListener(this);

		first_password_clear.setOnClickListener(this);
		second_password_clear.setOnClickListener(this);

		// 第一次密码输入是否正确
		first_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String firstPassword = first_password.getText().toString();
				// At six or more characters only the check mark changes, and the clear button
				// keeps its last state, which is visible at five characters. Below six, the clear
				// button shows only for non-empty text.
				if (firstPassword.length() >= 6) {
					first_right.setVisibility(View.VISIBLE);
				} else {
					if (firstPassword.length() == 0) {
						first_password_clear.setVisibility(View.GONE);
					} else {
						first_password_clear.setVisibility(View.VISIBLE);
					}
					first_right.setVisibility(View.GONE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String firstPassword = first_password.getText().toString();
				if (firstPassword.length() >= 6) {
					first_right.setVisibility(View.VISIBLE);
				}
				return;
			}
		});
		// 监听第二次输入
		second_password.addTextChangedListener(new TextWatcher() {
			@SuppressLint("NewApi")
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String secondPassword = second_password.getText().toString();
				// Six characters in the second field are enough to enable next, even if the first
				// field is shorter or different; onClick catches those cases.
				if (secondPassword.length() >= 6) {
					second_right.setVisibility(View.VISIBLE);
					next_two_layout.setEnabled(true);
					next_two_layout.setTextColor(getResources().getColor(R.color.white));
					next_two_layout.setBackground(getResources().getDrawable(R.drawable.yuanjiao_48a1dc));
				} else {
					if (secondPassword.length() == 0) {
						second_password_clear.setVisibility(View.GONE);
					} else {
						second_password_clear.setVisibility(View.VISIBLE);
					}
					second_right.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String secondPassword = second_password.getText().toString();
				String firstPassword = first_password.getText().toString();
				return;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.first_password_clear:
			// Clearing fires the matching watcher, which hides the clear button and the check mark
			// for the now-empty field.
			this.first_password.setText("");
			break;
		case R.id.second_password_clear:
			this.second_password.setText("");
			break;
		case R.id.next_two_layout:
			String secondPassword = second_password.getText().toString();
			String firstPassword = first_password.getText().toString();
			
			//判断两次密码输入是否一致
			if(!secondPassword.equals(firstPassword)){
				PasswordNoEqualsDialog dialog = new PasswordNoEqualsDialog(
						SettingPasswordActivity.this);
				dialog.show();
			}else if(!Util.isPassWord(firstPassword)&&!Util.isPassWord(secondPassword)){
				//密码输入格式不正确
				PasswordWrongDialog dialog=new PasswordWrongDialog(SettingPasswordActivity.this);
				// The two strings are equal here, so the combined condition means the password
				// fails Util.isPassWord, and the format dialog shows instead of moving on.
				dialog.show();
			}else {
				//进入下一个页面
				Intent intent=new Intent(SettingPasswordActivity.this,RegistEndActivity.class);
				// The second entry is sent, which at this point equals the first;
				// RegistSelfInfoActivity later reads it as the "password" extra.
				intent.putExtra("password", secondPassword);
				intent.putExtra("mobile", mobile);
				startActivity(intent);
			}

			break;
		default:
			break;
		}

	}
}
