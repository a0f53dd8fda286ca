/*
 * Fetches personal data from the SDS_PERSONAL_GET_DATA service for ChatMainActivity. It stores the
 * returned profile in the static MessageAdapter.friendVO field, without a progress dialog or any
 * call back into the activity.
 */
package com.privania.xiaodongandroid.chat.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.adapter.MessageAdapter;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_DATA;

import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CPersonalResult;

public class ChatMainController {
	private ChatMainActivity activity;

	public ChatMainController(ChatMainActivity chatMainActivity) {
		this.activity = chatMainActivity;
	}

	public void getDate(CPersonalParam param) {
		ActionController.postDate(activity,
				SDS_PERSONAL_GET_DATA.class, param,
				new GetPersonaListener(activity));
	}

	private class GetPersonaListener extends BaseResultListener {

		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		
		@Override
		public void onStart() {
			super.onStart();
		}

		/**
		 * The profile is written to a static field, so it is shared by every use of MessageAdapter
		 * and is replaced by whichever response arrives last.
		 */
		@Override
		public void onSuccess(Object result) {
			CPersonalResult cPersonalResult = (CPersonalResult)result;
			MessageAdapter.friendVO = cPersonalResult.getPersonal();
			super.onSuccess(result);
		}

	}
}
