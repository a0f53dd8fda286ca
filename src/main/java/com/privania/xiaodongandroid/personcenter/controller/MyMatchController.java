/*
 * Fetches the user's match list for MyMatchActivity. getDate posts the parameter under
 * SDS_PERSONAL_GET_MATCH_LIST through ActionController, and a private listener wraps the request
 * in the activity's progress dialog and hands the CPMatchListResult to showResult.
 */
package com.privania.xiaodongandroid.personcenter.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_MATCH_LIST;
import com.privania.xiaodongandroid.personcenter.MyMatchActivity;

import privania.vo.base.personal.CPMatchListResult;
import privania.vo.base.personal.CPersonalParam;

/**
 * 我的赛事：个人和团队报名的赛事
 */
public class MyMatchController {

	private MyMatchActivity activity;

	public MyMatchController(MyMatchActivity activity) {
		this.activity = activity;
	}

	public void getDate(CPersonalParam param) {
		ActionController.postDate(activity, SDS_PERSONAL_GET_MATCH_LIST.class, param,
				new MyMatchListener(activity));
	}

	private class MyMatchListener extends BaseResultListener {

		public MyMatchListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// The dialog opens when the request starts; onSuccess closes it before the result is
			// shown, and a failure is left to the base listener.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showResult((CPMatchListResult) result);
			super.onSuccess(result);
		}
	}
}
