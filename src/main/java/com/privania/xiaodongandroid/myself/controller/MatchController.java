/*
 * Sends the match requests for the user's competition screen and passes each response back to that
 * screen. Each public method posts its parameter through ActionController with a request class and
 * a fresh listener. That listener shows a progress dialog when the request starts. On success it
 * removes the dialog, casts the result and calls the matching show method on the activity, then
 * runs the base listener's own handling.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_DELETE_MATCH;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_MATCH_LIST;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_MATCH_READ_STATUS;
import com.privania.xiaodongandroid.myself.MySelfCompetitionActivity;

import privania.vo.base.CBaseResult;

public class MatchController {
	/**
	 * The screen that both hosts the progress dialog and receives every result; all three
	 * listeners reach it through this outer field.
	 */
	private MySelfCompetitionActivity activity;

	public MatchController(MySelfCompetitionActivity activity) {
		this.activity = activity;
	}

	/**
	 * 请求数据
	 * @param selParam
	 */
	public void getData(privania.vo.base.myself.CXMySelfParam selParam) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_MATCH_LIST.class, selParam, new GetPersonaListener(activity));
	}
	
	/**
	 * 删除比赛
	 * @param selParam
	 */
	public void getDelMatchData(privania.vo.base.myself.CXMySelfParam selParam) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_DELETE_MATCH.class, selParam, new deleteAllMessageListener(activity));
	}
	
	/**
	 * 更改已读状态
	 * @param selParam
	 */
	public void getReadStatusData(privania.vo.base.myself.CXMySelfParam selParam) {
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_MATCH_READ_STATUS.class, selParam, new getReadStatusListener(activity));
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
			// The cast expects the list request to yield a CXMyMatchResult; any other type throws
			// ClassCastException here, after the dialog call order below is never reached.
			privania.vo.base.myself.CXMyMatchResult cxMatchResult = (privania.vo.base.myself.CXMyMatchResult) result;
			activity.removeProgressDialog();
			activity.showMatchResult(cxMatchResult);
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
			// The dialog is removed before the result is shown, and super.onSuccess runs last in
			// each listener.
			activity.removeProgressDialog();
			activity.showDelMatchResult((CBaseResult) result);
			super.onSuccess(result);
		}
	}
	
	private class getReadStatusListener extends BaseResultListener {

		public getReadStatusListener(XiaoDongBaseActivity baseFragment) {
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
			// Same order as the delete listener, handing the plain CBaseResult to
			// showReadStatusResult.
			activity.showReadStatusResult((CBaseResult) result);
			super.onSuccess(result);
		}
	}
}
