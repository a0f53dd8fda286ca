/*
 * Sends the given param to the coach-list request through ActionController.postDate and hands the
 * response to the owning CoachMainActivity. The inner listener shows a progress dialog when the
 * request starts and removes it before passing the page of coaches to showResult. The listener
 * reaches the activity through the outer field.
 */
package com.privania.xiaodongandroid.coach.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.coach.CoachMainActivity;
import com.privania.xiaodongandroid.manager.SDS_COACH_GET_COACH_LIST;

import privania.vo.base.coach.CCoachListResult;
import privania.vo.base.train.CTrainParam;

/**
 * Loads one page of coaches (the param's page) for CoachMainActivity.
 */
public class CoachMainController {

	private CoachMainActivity activity;

	public CoachMainController(CoachMainActivity activity) {
		this.activity = activity;
	}

	public void getDate(CTrainParam param) {
		ActionController.postDate(activity, SDS_COACH_GET_COACH_LIST.class, param, new ResultListener(activity));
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
			// The response object is cast to CCoachListResult; any other type from the request
			// throws ClassCastException here.
			activity.showResult((CCoachListResult) result);
			super.onSuccess(result);
		}
	}
}
