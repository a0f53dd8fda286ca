/*
 * Shown when registration fails, over RegistEndActivity, using the dialog_regist_fail layout and
 * the KeFuDialog style. Cancel only dismisses the dialog. Confirm dismisses it and then calls
 * finishActivity2 on the application singleton for three activity classes. Outside taps are
 * ignored, so one of the two buttons decides what happens next.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.loginregist.RegistActivity;
import com.privania.xiaodongandroid.loginregist.RegistEndActivity;
import com.privania.xiaodongandroid.loginregist.SettingPasswordActivity;

/**
 * 注册失败对话框
 */
public class RegistFailDialog extends Dialog implements
		View.OnClickListener {

	/**
	 * This is the activity passed to the constructor, which also hands it to Dialog as the
	 * context.
	 */
	private RegistEndActivity activity;

	private TextView tv_sure, tv_cancel;

	public RegistFailDialog(RegistEndActivity registEndActivity) {
		super(registEndActivity, R.style.KeFuDialog);
		activity = registEndActivity;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_regist_fail);
		setCanceledOnTouchOutside(false);
		iniview();
	}

	private void iniview() {
		tv_sure = (TextView) findViewById(R.id.tv_sure);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_sure.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sure:
			// Confirm asks the application to finishActivity2 each registration screen in turn.
			// RegistEndActivity, which owns this dialog, comes last. The dialog is dismissed
			// first.
			dismiss();
			XiaoDongApplication.getInstance().finishActivity2(
					RegistActivity.class);
			XiaoDongApplication.getInstance().finishActivity2(
					SettingPasswordActivity.class);
			XiaoDongApplication.getInstance().finishActivity2(
					RegistEndActivity.class);
			break;
		case R.id.tv_cancel:
			// Cancel leaves every registration screen in place and only closes this window.
			dismiss();
			break;

		}
	}

}
