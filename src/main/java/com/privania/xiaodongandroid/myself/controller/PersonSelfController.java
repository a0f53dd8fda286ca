/*
 * Sends three requests for a personal info screen through ActionController.postDate: loading
 * details with a CPassportParam, and following or unfollowing a team with a CTeamGZParam. Each
 * request gets its own listener bound to the activity given to the constructor, which is the only
 * shared state. Every listener shows a progress dialog when the request starts. On success it
 * removes the dialog, casts the result to the type the activity expects and hands it to the
 * matching show method, then lets the base listener's onSuccess run.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_DETAIL;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_GUANZHU_CANCEL_TEAM;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_GUANZHU_TEAM;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.myself.CXSelfInfoResult;
import privania.vo.base.newteam.CTeamGZParam;

public class PersonSelfController {
	private PersonSelfInfoActivity activity;

	public PersonSelfController(PersonSelfInfoActivity _activity) {
		this.activity = _activity;
	}

	/**
	 * The reply reaches DetailListener and is passed on as a CXSelfInfoResult, not a plain
	 * CBaseResult as in the two team requests.
	 */
	public void getDate(CPassportParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_DETAIL.class,
				param, new DetailListener(activity));
	}
	/**
	 * The follow outcome goes to showGZTeamResult as a plain CBaseResult.
	 */
	public void getGZDate(CTeamGZParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_GUANZHU_TEAM.class,
				param, new GZTeemListener(activity));
	}
	/**
	 * This takes the same parameter type as getGZDate; only the request class and the activity
	 * callback differ.
	 */
	public void getCancelGZdata(CTeamGZParam param){//取消关注球队
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_GUANZHU_CANCEL_TEAM.class,
				param, new CancelGZTeemListener(activity));
	}
	
	private class CancelGZTeemListener extends BaseResultListener {
		public CancelGZTeemListener(XiaoDongBaseActivity baseFragment) {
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
			// The dialog is already removed when this cast runs, so a reply of another type throws
			// ClassCastException with no dialog left on screen.
			CBaseResult r = (CBaseResult) result;
			activity.showCancelGZResult(r);
			super.onSuccess(result);
		}

	}
	
	private class GZTeemListener extends BaseResultListener {
		public GZTeemListener(XiaoDongBaseActivity baseFragment) {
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
			CBaseResult r = (CBaseResult) result;
			activity.showGZTeamResult(r);
			super.onSuccess(result);
		}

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
			CXSelfInfoResult r = (CXSelfInfoResult) result;
			activity.showDetailResult(r);
			super.onSuccess(result);
		}

	}
}
