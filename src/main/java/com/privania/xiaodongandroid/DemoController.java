/*
 * Sends a CBaseParam request through ActionController, naming DemoManager as the class that
 * performs it. On success, the listener passes the CBaseResult back to the WelcomeActivity given
 * to the constructor. That one object is kept twice: as the base type for the request and
 * listener, and as WelcomeActivity for showing the result.
 */
package com.privania.xiaodongandroid;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.welcome.WelcomeActivity;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;

public class DemoController {
	private XiaoDongBaseActivity activity;
	private WelcomeActivity registloginactivity;

	public DemoController(WelcomeActivity fragment) {
		this.activity = fragment;
		this.registloginactivity = fragment;
	}

	public void getDate(CBaseParam para) {
		ActionController.postDate(activity, DemoManager.class, para,
				new QuestionsListener(activity));
	}

	private class QuestionsListener extends BaseResultListener {
		public QuestionsListener(XiaoDongBaseActivity baseFragemnt) {
			super(baseFragemnt);
		}

		@Override
		public void onSuccess(Object object) {
			// The cast requires the success payload to be a CBaseResult; any other type throws
			// ClassCastException here.
			CBaseResult baseResult = (CBaseResult) object;
			// put到Activity/Fragment中展示成功结果
			registloginactivity.showSuccessResult(baseResult);
		}
	}
}
