/*
 * Shows a dialog over RegistActivity with a repeat button that dismisses it and a back-to-login
 * button that starts LoginActivity from the activity, without dismissing. Touching outside it does
 * not close it, and iniview must run after setContentView so that both buttons are found in its
 * layout.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.loginregist.RegistActivity;

public class RegistFailDialog extends Dialog implements
		android.view.View.OnClickListener {
	private RegistActivity activity;
	private TextView repeat_phone, back_login;

	/**
	 * The activity is kept as the context for the LoginActivity intent.
	 */
	public RegistFailDialog(RegistActivity registActivity) {
		super(registActivity, R.style.KeFuDialog);
		this.activity = registActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_regist_fail);
		setCanceledOnTouchOutside(false);

		iniview();
	}

	private void iniview() {
		/*
		 * 对话框 重新输入
		 */
		back_login = (TextView) findViewById(R.id.back_login);
		repeat_phone = (TextView) findViewById(R.id.repeat_phone);
		back_login.setOnClickListener(this);
		repeat_phone.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.repeat_phone:
			this.dismiss();
			break;
		case R.id.back_login:
			Intent intent = new Intent(activity, LoginActivity.class);
			// The dialog stays open after LoginActivity is started.
			activity.startActivity(intent);
			break;
		}
	}

}
