/*
 * Fetches the data for the user's own main screen. getDate posts the parameter through
 * ActionController with a listener that shows a progress dialog on start. On success the listener
 * removes the dialog and passes the CXUserIndexResult to showIndexResult.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_INDEX;
import com.privania.xiaodongandroid.myself.MySelfActivity;

import privania.vo.base.myself.CXUserIndexResult;

public class MySelfController {
	private MySelfActivity activity;

	public MySelfController(MySelfActivity activity) {
		this.activity = activity;
	}

	/**
	 * 请求数据
	 * @param selParam
	 */
	public void getDate(privania.vo.base.myself.CXMySelfParam selParam) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_INDEX.class, selParam, new DetailListener(activity));
	}
	
	private class DetailListener extends BaseResultListener {
		public DetailListener(XiaoDongBaseActivity baseFragment) {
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
			// The response must be a CXUserIndexResult, or the cast throws ClassCastException
			// before the activity sees it; the dialog is already removed by then.
			CXUserIndexResult cBaseResul = (CXUserIndexResult) result;
			activity.showIndexResult(cBaseResul);
			super.onSuccess(result);
		}
	}
}
