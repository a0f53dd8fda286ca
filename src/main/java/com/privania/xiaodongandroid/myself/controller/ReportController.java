/*
 * Posts a report built from a CXReportParam and routes the reply back to the ReportActivity. The
 * listener shows a progress dialog when the request starts. On success it removes the dialog,
 * passes the result cast to CBaseResult to showReportResult, then calls the base listener's
 * onSuccess.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_REPORT;
import com.privania.xiaodongandroid.myself.ReportActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXReportParam;

public class ReportController {
	private ReportActivity activity;

	public ReportController(ReportActivity _activity) {
		this.activity = _activity;
	}

	public void getDate(CXReportParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_REPORT.class, param,
				new DetailListener(activity));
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
			// The cast comes after the dialog removal, so a reply of another type fails here with
			// the dialog already gone.
			CBaseResult r = (CBaseResult) result;
			activity.showReportResult(r);
			super.onSuccess(result);
		}

	}
}
