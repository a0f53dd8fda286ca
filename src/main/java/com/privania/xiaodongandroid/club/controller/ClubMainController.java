/*
 * Connects ClubMainActivity to the club-list service. getDate posts the page param through
 * ActionController with the nested listener. That listener shows a progress dialog when the
 * request starts, then hides it and passes the page to the activity on success.
 */
package com.privania.xiaodongandroid.club.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.club.ClubMainActivity;
import com.privania.xiaodongandroid.manager.SDS_CLUB_GET_CLUB_LIST;

import privania.vo.base.club.CClubListResult;
import privania.vo.base.train.CTrainParam;

/**
 * Loads one page of clubs (the param's page) for ClubMainActivity.
 */
public class ClubMainController {

	private ClubMainActivity activity;

	public ClubMainController(ClubMainActivity activity) {
		this.activity = activity;
	}

	public void getDate(CTrainParam param) {
		// A new listener goes with each request, for the first page and for later ones alike.
		ActionController.postDate(activity, SDS_CLUB_GET_CLUB_LIST.class, param, new ResultListener(activity));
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
			// The activity, not this listener, decides from its loadPage whether to replace or
			// append the rows.
			activity.showResult((CClubListResult) result);
			super.onSuccess(result);
		}
	}
}
