/*
 * Connects ClubDetailsActivity to the club-detail service. getDate posts the param through
 * ActionController with the nested listener. That listener shows a progress dialog when the
 * request starts, then hides it and hands the result to the activity on success.
 */
package com.privania.xiaodongandroid.club.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.club.ClubDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_CLUB_GET_CLUB_DETAIL;

import privania.vo.base.club.CClubResult;
import privania.vo.base.train.CTrainParam;

/**
 * Loads one club (the param's id), with its pictures, for ClubDetailsActivity.
 */
public class ClubDetailsController {

	private ClubDetailsActivity activity;

	public ClubDetailsController(ClubDetailsActivity activity) {
		this.activity = activity;
	}

	public void getDate(CTrainParam param) {
		// The service is named by its class; the reply comes back through ResultListener.
		ActionController.postDate(activity, SDS_CLUB_GET_CLUB_DETAIL.class, param, new ResultListener(activity));
	}

	private class ResultListener extends BaseResultListener {

		public ResultListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// The dialog is shown before the base class handles the start.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// The result is cast to CClubResult; the activity's showResult runs before the base
			// class handles the success.
			activity.showResult((CClubResult) result);
			super.onSuccess(result);
		}
	}
}
