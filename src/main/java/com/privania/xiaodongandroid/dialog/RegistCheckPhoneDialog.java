/*
 * Shows a dialog over RegistActivity with two text buttons, and touching outside it does not close
 * it. The repeat button dismisses the dialog, while the back-to-login button starts LoginActivity
 * from the activity and leaves the dialog open. onCreate sets the layout before iniview looks up
 * the buttons.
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

public class RegistCheckPhoneDialog extends Dialog implements
		android.view.View.OnClickListener {
	private RegistActivity activity;
	private TextView repeat_phone, back_login;

	/**
	 * Keeps the activity so that LoginActivity can be started from it; the KeFuDialog style sets
	 * the dialog's look.
	 */
	public RegistCheckPhoneDialog(RegistActivity registActivity) {
		super(registActivity, R.style.KeFuDialog);
		this.activity = registActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_regist_check_phone);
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
			// The dialog is not dismissed here.
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

}
