/*
 * Lets the user agree to or refuse a team request, taken from one message shown in
 * MySelfMsgCenterActivity. Both buttons copy the send id, receive id, message type and extend
 * value of the stored CXMySelfMsgVO into one CXSendMsgParam. They set operation to 1 for agree or
 * 0 for reject, pass the param with the message id to MessageCenterController.rejectData, and then
 * dismiss the dialog.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.myself.MySelfMsgCenterActivity;
import com.privania.xiaodongandroid.myself.controller.MessageCenterController;

import privania.vo.base.myself.CXMySelfMsgVO;
import privania.vo.base.newteam.CXSendMsgParam;

/**
 * 加入球队聊天消息 拒绝确认 对话框
 */
public class RejectAddTeamDialog extends Dialog implements
		View.OnClickListener {

	private MySelfMsgCenterActivity activity;
	private CXMySelfMsgVO cxMySelfMsgVO;

	private TextView tv_agree, tv_reject;
	/**
	 * Created in the constructor from the activity, so it exists before any click can arrive.
	 */
	private MessageCenterController controller;
	/**
	 * One instance is reused. Each click sets the same five fields again, so none of those values
	 * carry over from an earlier click.
	 */
	private CXSendMsgParam selParam;

	public RejectAddTeamDialog(
			MySelfMsgCenterActivity msgActivity,
			CXMySelfMsgVO cxMySelfMsgVO) {
		super(msgActivity, R.style.KeFuDialog);
		activity = msgActivity;
		this.cxMySelfMsgVO = cxMySelfMsgVO;
		controller = new MessageCenterController(activity);
		selParam = new CXSendMsgParam();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_reject_add_team);
		// A tap outside closes this dialog without calling rejectData.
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
		switch (v.getId()) {
		case R.id.tv_reject:
			// 拒绝加入球队  传递0
			selParam.setSendId(cxMySelfMsgVO.getSendId());
			selParam.setReceiveId(cxMySelfMsgVO.getReceiveId());
			selParam.setMsgType(cxMySelfMsgVO.getMsgType());
			selParam.setExtend(cxMySelfMsgVO.getExtend());
			selParam.setOperation(0);
			controller.rejectData(selParam, cxMySelfMsgVO.getId());
			dismiss();
			break;
		case R.id.tv_agree:// 同意加入球队  传递1
			selParam.setSendId(cxMySelfMsgVO.getSendId());
			selParam.setReceiveId(cxMySelfMsgVO.getReceiveId());
			selParam.setMsgType(cxMySelfMsgVO.getMsgType());
			selParam.setExtend(cxMySelfMsgVO.getExtend());
			selParam.setOperation(1);
			controller.rejectData(selParam, cxMySelfMsgVO.getId());
			dismiss();
			break;

		}
	}

}
