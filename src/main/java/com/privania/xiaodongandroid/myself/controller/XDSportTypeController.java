/*
 * Requests the sport type list with a CDdinfoParam and delivers it to XDSportTypeDialogActivity.
 * The listener shows a progress dialog when the request starts. On success it removes the dialog
 * and passes the result, cast to CDdinfoListResult, to showResult before the base listener's
 * onSuccess runs.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_SPORTTYPE_LIST;
import com.privania.xiaodongandroid.myself.XDSportTypeDialogActivity;

import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;

public class XDSportTypeController {
	private XDSportTypeDialogActivity activity;

	public XDSportTypeController(XDSportTypeDialogActivity _activity) {
		this.activity = _activity;
	}
	public void getDate(CDdinfoParam param) {
		ActionController.postDate(activity, SDS_COMMON_GET_SPORTTYPE_LIST.class, param,
				new SportTypeListener(activity));
	}

	private class SportTypeListener extends BaseResultListener {
		public SportTypeListener(XiaoDongBaseActivity baseFragment) {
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
			// The dialog is removed before this cast, so a reply of another type throws with no
			// dialog left.
			CDdinfoListResult r = (CDdinfoListResult) result;
			activity.showResult(r);
			super.onSuccess(result);
		}

	}
}
