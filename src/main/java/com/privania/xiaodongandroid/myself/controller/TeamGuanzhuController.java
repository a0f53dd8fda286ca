/*
 * Loads the Guanzhu people list and team list for MySelfGuanZhuActivity. getData and getTeamData
 * store their first flag in isfirst, then post their request. Each listener reads isfirst in
 * onStart to choose the progress dialog argument. On success it clears the dialog and the list
 * progress, then passes people as a CXFansListResult to showGuanzhuPersonResult and teams as a
 * CXTeamNearResult to showGuanzhuTeamResult.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_GUAZHU_PEOPLE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_GUAZHU_TEAM;
import com.privania.xiaodongandroid.myself.MySelfGuanZhuActivity;

import privania.vo.base.myself.CXFansListResult;
import privania.vo.base.myself.CXGuanzhuParam;
import privania.vo.base.newteam.CXTeamNearResult;

public class TeamGuanzhuController {
	private MySelfGuanZhuActivity activity;
	/**
	 * This is read in onStart, so it reflects whichever of the two methods was called last.
	 */
	private boolean isfirst;
	public TeamGuanzhuController(MySelfGuanZhuActivity _activity) {
		this.activity = _activity;
	}
	public void getData(CXGuanzhuParam param,boolean first) {
		this.isfirst=first;
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_GUAZHU_PEOPLE.class,
				param, new GetPersonaListener(activity));
	}
	public void getTeamData(CXGuanzhuParam param,boolean first){
		this.isfirst=first;
		// The team reply is handled by deleteAllMessageListener; despite its name it casts to
		// CXTeamNearResult and calls showGuanzhuTeamResult.
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_GUAZHU_TEAM.class,
				param, new deleteAllMessageListener(activity));
	}
	private class GetPersonaListener extends BaseResultListener {
		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// first=true gives showProgressDialog(false); otherwise true is passed.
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
			activity.removelistPregress();
			activity.showGuanzhuPersonResult(r);
			super.onSuccess(result);
		}

	}
	private class deleteAllMessageListener extends BaseResultListener {
		public deleteAllMessageListener(XiaoDongBaseActivity baseFragment) {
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
			activity.removeProgressDialog();
			activity.removelistPregress();
			// The cast follows both removals, so a wrong reply type throws after the indicators
			// are already cleared.
			CXTeamNearResult r = (CXTeamNearResult) result;
			activity.showGuanzhuTeamResult(r);
			super.onSuccess(result);
		}
	}
}
