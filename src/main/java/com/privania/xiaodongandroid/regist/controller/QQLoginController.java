/*
 * Posts a CPassportParam to the SDS_PASSPORT_ISBINDQQACCOUNT service through
 * ActionController.postDate and passes the reply straight to
 * RegistLoginActivity.showTestOtherLoginResult. The listener does not inspect the status, so the
 * activity handles both outcomes.
 */
package com.privania.xiaodongandroid.regist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_ISBINDQQACCOUNT;
import com.privania.xiaodongandroid.regist.RegistLoginActivity;

import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;

public class QQLoginController {
	private RegistLoginActivity activity;

	public QQLoginController(RegistLoginActivity registLoginActivity) {
		this.activity = registLoginActivity;
	}

	public void getDate(CPassportParam loginparam) {
		ActionController.postDate(activity, SDS_PASSPORT_ISBINDQQACCOUNT.class, loginparam,
				new QQLoginLisrener(activity));
	}

	private class QQLoginLisrener extends BaseResultListener {

		public QQLoginLisrener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(Object cLoginResult) {
			// The cast assumes the reply is a CPassportResult; super.onSuccess then receives that
			// same object.
			CPassportResult result = (CPassportResult) cLoginResult;
			activity.showTestOtherLoginResult(result);
			super.onSuccess(result);
		}


	}

}
