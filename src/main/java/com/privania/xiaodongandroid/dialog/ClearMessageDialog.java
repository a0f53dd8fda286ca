/*
 * Confirmation dialog over an XiaoDongBaseActivity. Confirm sets the static USER_ID and
 * cLoginResult in StaticConstant to their logged-out values, calls deleteUserID and
 * deleteEditUsername on the host's settingInfo, then dismisses itself and finishes the host.
 * Cancel only dismisses.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;

/**
 * 退出登录确认框：确定后清除登录信息并关闭所在页面
 */
public class ClearMessageDialog extends Dialog implements View.OnClickListener {

	private XiaoDongBaseActivity activity;

	public ClearMessageDialog(XiaoDongBaseActivity activity) {
		super(activity, R.style.KeFuDialog);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clear_message_dialog);
		findViewById(R.id.clear_cancle).setOnClickListener(this);
		findViewById(R.id.clear_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_sure:
			// USER_ID为-1即未登录
			StaticConstant.USER_ID = -1;
			StaticConstant.cLoginResult = null;
			activity.settingInfo.deleteUserID();
			activity.settingInfo.deleteEditUsername();
			// The dialog is dismissed before the host finishes, so its window is closed before the
			// activity that owns it goes away.
			dismiss();
			activity.finish();
			break;
		case R.id.clear_cancle:
			dismiss();
			break;
		}
	}
}
