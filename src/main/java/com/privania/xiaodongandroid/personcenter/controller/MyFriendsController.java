/*
 * Sends the friends screen's requests for MyFriendsActivity: friend profiles by ids, group
 * avatars, and a private push message. Each request has its own inner listener that reports back
 * to the activity. Profiles go to showResult with a progress dialog, group data goes to
 * showGroupResult, and a sent message ends with a toast.
 */
package com.privania.xiaodongandroid.personcenter.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_GET_MACTH_GROUP_PATH;
import com.privania.xiaodongandroid.manager.SDS_XG_PUSH_MSG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_USERSBYIDS;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import privania.vo.base.chat.ChatGroupParam;
import privania.vo.base.chat.ChatGroupResult;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;
import privania.vo.base.xgpush.CXgmsgParam;

/**
 * 我的好友：好友资料、群组头像、给好友发私信
 */
public class MyFriendsController {

	private MyFriendsActivity activity;

	public MyFriendsController(MyFriendsActivity activity) {
		this.activity = activity;
	}

	/** 按id取好友资料 */
	public void getDate(CPersonalParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_GET_USERSBYIDS.class, param,
				new FriendsListener(activity));
	}

	/** 取群组头像 */
	public void getDate(ChatGroupParam param) {
		ActionController.postDate(activity, SDS_GET_MACTH_GROUP_PATH.class, param,
				new GroupListener(activity));
	}

	/** 私信 */
	public void sendXGMessage(CXgmsgParam param) {
		ActionController.postDate(activity, SDS_XG_PUSH_MSG.class, param,
				new XGListener(activity));
	}

	private class FriendsListener extends BaseResultListener {

		public FriendsListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// Only the profile request shows a progress dialog; the group and message requests run
			// without one.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The dialog is closed before showResult, and the base handling runs after it.
			activity.removeProgressDialog();
			activity.showResult((CXfriendsResult) result);
			super.onSuccess(result);
		}
	}

	private class GroupListener extends BaseResultListener {

		public GroupListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onSuccess(Object result) {
			activity.showGroupResult((ChatGroupResult) result);
			super.onSuccess(result);
		}
	}

	private class XGListener extends BaseResultListener {

		public XGListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onSuccess(Object result) {
			// The toast is shown before the base handling; nothing else on screen changes.
			activity.showToast("私信已发送");
			super.onSuccess(result);
		}
	}
}
