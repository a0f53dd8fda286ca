/*
 * Serves LaunchGroupChatActivity with two independent requests. One looks up users by id, shows a
 * progress dialog, and passes the result to the activity. The other sends a push message to the
 * SDS_XG_PUSH_MSG service and, on success, only shows a toast.
 */
package com.privania.xiaodongandroid.chat.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.chat.LaunchGroupChatActivity;
import com.privania.xiaodongandroid.manager.SDS_XG_PUSH_MSG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_USERSBYIDS;

import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;
import privania.vo.base.xgpush.CXgmsgParam;

public class InviteChatFriendsControlelr {

	private LaunchGroupChatActivity activity;

	public InviteChatFriendsControlelr(LaunchGroupChatActivity launchGroupChatActivity) {
		this.activity = launchGroupChatActivity;
	}

	public void getDate(CPersonalParam param) {
		ActionController.postDate(activity,
				XIAODONG_SDS_GET_USERSBYIDS.class, param,
				new InviteFriendListner(activity));
	}

	/**
	 * Posts the invitation push message; no progress dialog is shown for this request.
	 */
	public void SendMeFri(CXgmsgParam param) {
		ActionController.postDate(activity,
				SDS_XG_PUSH_MSG.class, param,
				new XGListener(activity));
	}

	private class InviteFriendListner extends BaseResultListener {

		public InviteFriendListner(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showResult((CXfriendsResult) result);
			super.onSuccess(result);
		}

	}

	private class XGListener extends BaseResultListener {

		public XGListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		/**
		 * Success shows the toast "your invitation has been received by the other side" and
		 * nothing else; the result object is not read.
		 */
		@Override
		public void onSuccess(Object result) {
			activity.showToast("你的邀请函对方已经收到");
			super.onSuccess(result);
		}

	}
}
