/*
 * Sends the message center's three requests for MessageCenterActivity: load the list, delete one
 * message, and accept a team invitation. Only the list request reports data back, through
 * showResult, with a progress dialog shown meanwhile. Deletion uses the base listener and makes no
 * screen update of its own, and acceptance only shows a toast.
 */
package com.privania.xiaodongandroid.personcenter.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PERSONAL_MESSAGE;
import com.privania.xiaodongandroid.manager.SDS_GET_ORDER_MESSAGE_LIST;
import com.privania.xiaodongandroid.manager.SDS_GET_TEAM_AGREE_ATTEND_TEAM;
import com.privania.xiaodongandroid.personcenter.MessageCenterActivity;

import privania.vo.base.CBaseStringIDParam;
import privania.vo.base.personal.CMsgCenterResult;
import privania.vo.base.personal.CPersonalDBParam;
import privania.vo.base.personal.CPersonalParam;

/**
 * 消息中心：消息列表、删除消息、同意加入战队
 */
public class MsgCenterController {

	private MessageCenterActivity activity;

	public MsgCenterController(MessageCenterActivity activity) {
		this.activity = activity;
	}

	public void getDate(CPersonalParam param) {
		ActionController.postDate(activity, SDS_GET_ORDER_MESSAGE_LIST.class, param,
				new MsgListListener(activity));
	}

	/**
	 * The activity is not called back here, so removing the row is left to the caller.
	 */
	public void delMessageData(CPersonalDBParam param) {
		ActionController.postDate(activity, SDS_DELETE_PERSONAL_MESSAGE.class, param,
				new BaseResultListener(activity));
	}

	public void agreeAttendTeam(CBaseStringIDParam param) {
		ActionController.postDate(activity, SDS_GET_TEAM_AGREE_ATTEND_TEAM.class, param,
				new AgreeListener(activity));
	}

	private class MsgListListener extends BaseResultListener {

		public MsgListListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// The progress dialog is shown before the base start handling; it is closed again in
			// onSuccess.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The dialog is closed first, then the result goes to the activity, and the base
			// handling runs last.
			activity.removeProgressDialog();
			activity.showResult((CMsgCenterResult) result);
			super.onSuccess(result);
		}
	}

	private class AgreeListener extends BaseResultListener {

		public AgreeListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onSuccess(Object result) {
			// The toast is shown before the base onSuccess; the message list is not changed here.
			activity.showToast("已同意加入战队");
			super.onSuccess(result);
		}
	}
}
