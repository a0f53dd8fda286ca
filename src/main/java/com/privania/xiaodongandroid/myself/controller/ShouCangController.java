/*
 * Loads and deletes ShouCang entries for MySelfShouCangActivity. getData posts a CXMySelfParam and
 * deleteShoucang posts a CXShouCangParam, each with its own listener. Both listeners show a
 * progress dialog on start. On success they remove the dialog and pass the cast result to
 * showShouCangResult or showDelResult, then let the base listener run.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_DELETE_SHOUCANG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_SHOUCANG;
import com.privania.xiaodongandroid.myself.MySelfShouCangActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXMySelfParam;
import privania.vo.base.myself.CXShouCangParam;
import privania.vo.base.myself.CXShouCangResult;

public class ShouCangController {
	private MySelfShouCangActivity activity;

	public ShouCangController(MySelfShouCangActivity _activity) {
		this.activity = _activity;
	}

	public void getData(CXMySelfParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_SHOUCANG.class,
				param, new GetPersonaListener(activity));
	}
	/**
	 * Uses a different request class from getData but the same activity, so the list and delete
	 * replies arrive through separate callbacks.
	 */
	public void deleteShoucang(CXShouCangParam param) {
		ActionController.postDate(activity,
				XIAODONG_SDS_MYSELF_DELETE_SHOUCANG.class, param, new deleteAllMessageListener(
						activity));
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

		@Override
		public void onSuccess(Object result) {
			// Here the cast comes before the dialog removal, so a reply of the wrong type leaves
			// the dialog showing. The delete listener removes the dialog first.
			CXShouCangResult r = (CXShouCangResult) result;
			activity.removeProgressDialog();
			activity.showShouCangResult(r);
			super.onSuccess(result);
		}

	}
	private class deleteAllMessageListener extends BaseResultListener {
		public deleteAllMessageListener(XiaoDongBaseActivity baseFragment) {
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
			// The inline cast throws ClassCastException if the reply is not a CBaseResult.
			activity.showDelResult((CBaseResult) result);
			super.onSuccess(result);
		}
	}
}
