/*
 * Sends the given param to the coach-detail request through ActionController.postDate and hands
 * the response to the owning CoachDetailsActivity. The inner listener shows a progress dialog when
 * the request starts and removes it before passing the result to showResult. The listener reaches
 * the activity through the outer field, so the controller needs a non-null activity.
 */
package com.privania.xiaodongandroid.coach.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.coach.CoachDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_COACH_GET_COACH_DETAIL;

import privania.vo.base.coach.CCoachResult;
import privania.vo.base.train.CTrainParam;

/**
 * Loads one coach (the param's id), with the clubs the coach belongs to, for CoachDetailsActivity.
 */
public class CoachDetailsController {

	/**
	 * Shared with the inner listener, which drives this activity's dialog and result display.
	 */
	private CoachDetailsActivity activity;

	public CoachDetailsController(CoachDetailsActivity activity) {
		this.activity = activity;
	}

	public void getDate(CTrainParam param) {
		ActionController.postDate(activity, SDS_COACH_GET_COACH_DETAIL.class, param, new ResultListener(activity));
	}

	private class ResultListener extends BaseResultListener {

		public ResultListener(XiaoDongBaseActivity baseFragment) {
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
			// The response object is cast to CCoachResult, so the request class must answer with
			// that type or this line throws ClassCastException.
			activity.showResult((CCoachResult) result);
			super.onSuccess(result);
		}
	}
}
