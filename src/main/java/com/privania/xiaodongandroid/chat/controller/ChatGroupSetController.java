/*
 * Posts a group chat parameter to the SDS_INSERT_COMMON_GROUP_SHOW service for
 * ChatSettingActivity. It shows a progress dialog while the request runs and tells the activity
 * once it succeeds.
 */
package com.privania.xiaodongandroid.chat.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.chat.ChatSettingActivity;
import com.privania.xiaodongandroid.manager.SDS_INSERT_COMMON_GROUP_SHOW;

import privania.vo.base.chat.ChatGroupParam;

public class ChatGroupSetController {

	private ChatSettingActivity activity;

	public ChatGroupSetController(ChatSettingActivity chatMainActivity) {
		this.activity = chatMainActivity;
	}

	public void getDate(ChatGroupParam param) {
		ActionController.postDate(activity,
				SDS_INSERT_COMMON_GROUP_SHOW.class, param,
				new GetPersonaListener(activity));
	}

	private class GetPersonaListener extends BaseResultListener {

		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		
		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		/**
		 * The response body is not read; success alone triggers the activity's showResult, after
		 * the dialog is removed.
		 */
		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showResult();
			super.onSuccess(result);
		}

	}
}
