/*
 * Fetches one match's grade record for MySelfMatchGradeActivity. getDate posts a
 * CXMatchDetailsParam through ActionController. The listener shows a progress dialog on start,
 * then removes it and hands the CXMatchRecodeResult to showSelfRecodeResult.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MATCH_GRADE;
import com.privania.xiaodongandroid.myself.MySelfMatchGradeActivity;

import privania.vo.base.match.CXMatchDetailsParam;
import privania.vo.base.myself.CXMatchRecodeResult;

public class MySelfMatchRecodeController {
	private MySelfMatchGradeActivity activity;

	public MySelfMatchRecodeController(MySelfMatchGradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 请求数据
	 * 
	 * @param selParam
	 */
	public void getDate(CXMatchDetailsParam selParam) {
		ActionController.postDate(activity, XIAODONG_SDS_MATCH_GRADE.class,
				selParam, new CreateTeemListener(activity));
	}

	private class CreateTeemListener extends BaseResultListener {
		public CreateTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The dialog is removed before the cast, so a wrong result type throws
			// ClassCastException with the dialog already gone and showSelfRecodeResult never
			// called; super.onSuccess runs last.
			activity.removeProgressDialog();
			CXMatchRecodeResult cBaseResul = (CXMatchRecodeResult) result;
			activity.showSelfRecodeResult(cBaseResul);
			super.onSuccess(result);
		}
	}
}
