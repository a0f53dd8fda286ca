/*
 * Links a WelcomeActivity to DemoManager. getDate posts the CBaseParam through
 * ActionController.postDate, naming DemoManager.class and a QuestionsListener. On success the
 * listener casts the result to CBaseResult and hands it to the welcome activity's
 * showSuccessResult.
 */
package com.privania.xiaodongandroid.datedialog;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.welcome.WelcomeActivity;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;

public class DemoController {
	private XiaoDongBaseActivity activity;
	/**
	 * Same object as activity, kept with the WelcomeActivity type so the listener can call
	 * showSuccessResult, while activity serves postDate and the listener's base constructor.
	 */
	private WelcomeActivity registloginactivity;
	public DemoController(WelcomeActivity welcomeActivity) {
		activity=welcomeActivity;
		registloginactivity=welcomeActivity;
	}
	public void getDate(CBaseParam obj) {
		ActionController.postDate(activity, DemoManager.class, obj, new QuestionsListener(activity));
	}
	private class QuestionsListener extends BaseResultListener {
		public QuestionsListener(XiaoDongBaseActivity baseFragemnt) {
		super(baseFragemnt);
		}
	@Override
	public void onSuccess(Object result) {
		// The cast assumes the delivered result is a CBaseResult or a subclass; any other type
		// throws ClassCastException here.
		CBaseResult baseResult = (CBaseResult) result;
		registloginactivity.showSuccessResult(baseResult); 
	}
	}
}
