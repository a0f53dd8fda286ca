/*
 * Fetches either the user's own fans or a team's fans for TeamFansActivity, and can also post a
 * ShouCang delete request. Both fetch methods store their first flag in the shared isfirst field
 * before posting. Their listeners read that field in onStart to pick the progress dialog argument.
 * On success they clear the dialog and the list progress indicator, then pass a CXFansListResult
 * to showFansResult or showTeamFansResult. The delete listener only clears the dialog.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_DELETE_SHOUCANG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_MY_FANS;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_FANS;
import com.privania.xiaodongandroid.team.TeamFansActivity;

import privania.vo.base.myself.CXFansListResult;
import privania.vo.base.myself.CXFansParam;
import privania.vo.base.myself.CXShouCangParam;

public class TeamFansController {
	private TeamFansActivity activity;
/**
 * Both fetch listeners read this when onStart runs, not when they are built, so it holds the flag
 * from the most recent fetch call.
 */
private boolean isfirst;
	public TeamFansController(TeamFansActivity _activity) {
		this.activity = _activity;
	}

	/**
	 * For example, first=true leads onStart to call showProgressDialog(false), and first=false
	 * leads to showProgressDialog(true).
	 */
	public void getMyFansData(CXFansParam param,boolean first) {
		this.isfirst=first;
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_MY_FANS.class,
				param, new GetPersonaListener(activity));
	}
	
	/**
	 * Same flow as getMyFansData; only the request class and the final activity callback differ.
	 */
	public void getTeamFansData(CXFansParam param,boolean first) { 
		this.isfirst=first;
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_FANS.class,
				param, new GetTeamFansListener(activity));
	}
	
	public void deleteShoucang(CXShouCangParam param) {
		ActionController.postDate(activity,
				XIAODONG_SDS_MYSELF_DELETE_SHOUCANG.class, param, new deleteAllMessageListener(
						activity));
	}
	private class GetPersonaListener extends BaseResultListener {
		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			if(isfirst){
				activity.showProgressDialog(false);
			}else{
			activity.showProgressDialog(true);}
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			CXFansListResult r = (CXFansListResult) result;
			activity.removeProgressDialog();
			// The list indicator is cleared as well as the dialog whatever isfirst was, so both
			// end in the same state after success.
			activity.removelistPregress();
			activity.showFansResult(r);
			super.onSuccess(result);
		}

	}
	private class GetTeamFansListener extends BaseResultListener {
		public GetTeamFansListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			if(isfirst){
				activity.showProgressDialog(false);
			}else{
			activity.showProgressDialog(true);}
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The team fans reply uses the same result type as the user's fans and differs only in
			// the show method it reaches.
			CXFansListResult r = (CXFansListResult) result;
			activity.removeProgressDialog();
			activity.removelistPregress();
			activity.showTeamFansResult(r);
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
			activity.removeProgressDialog();
			super.onSuccess(result);
		}
	}
}
