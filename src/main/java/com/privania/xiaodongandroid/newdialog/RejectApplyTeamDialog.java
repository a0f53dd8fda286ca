/*
 * Shows a two-button confirmation over MySelfMsgCenterActivity using the dialog_reject_apply_team
 * layout. Both the agree and the reject button only dismiss the dialog, and a tap outside it
 * closes it too.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.myself.MySelfMsgCenterActivity;

/**
 * 申请球队聊天消息 拒绝确认 对话框
 */
public class RejectApplyTeamDialog extends Dialog implements
		View.OnClickListener {

	private MySelfMsgCenterActivity activity;

	private TextView tv_agree, tv_reject;

	public RejectApplyTeamDialog(
			MySelfMsgCenterActivity msgActivity) {
		super(msgActivity, R.style.KeFuDialog);
		activity = msgActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_reject_apply_team);
		setCanceledOnTouchOutside(true);
		iniview();
	}

	private void iniview() {
		tv_agree = (TextView) findViewById(R.id.tv_agree);
		tv_reject = (TextView) findViewById(R.id.tv_reject);
		tv_reject.setOnClickListener(this);
		tv_agree.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Neither case passes back to the activity which button was pressed; each one just closes
		// the dialog.
		switch (v.getId()) {
		case R.id.tv_reject:
			dismiss();
			break;
		case R.id.tv_agree:
			dismiss();
			break;

		}
	}

}
