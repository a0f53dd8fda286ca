/*
 * Loads nearby teams for TeamNearActivity and sends a team-modify request, both through
 * ActionController.postDate. getDate stores a first-load flag that the nearby listener reads in
 * onStart to pick the progress dialog mode. On success, that listener clears the dialog and the
 * list progress indicator and passes a CXTeamNearResult to showTeamNearResult. The modify path
 * shows no dialog and reports nothing to the activity.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_GET_TEAM_MODIFYTEAM;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_NEAR_TEAM;
import com.privania.xiaodongandroid.team.TeamNearActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamNearResult;
import privania.vo.base.personal.CTeamParam;

public class TeamNearController {


	private TeamNearActivity activity;
	/**
	 * This is set by getDate and read only by CreateTeemListener.onStart when it runs. A second
	 * getDate call before then replaces the value.
	 */
	private boolean first;

	public TeamNearController(TeamNearActivity activity){
		this.activity = activity ;
	}


	public void getDate(CTeamNearParam param,boolean is){
		first = is;
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_NEAR_TEAM.class, param, new CreateTeemListener(activity));
	}


	/**
	 * The modify request takes a CTeamParam from the personal package and posts
	 * SDS_GET_TEAM_MODIFYTEAM. Its listener only passes the result on to BaseResultListener.
	 */
	public void getUpdateDate(CTeamParam param){
		ActionController.postDate(activity, SDS_GET_TEAM_MODIFYTEAM.class, param, new UpdateTeamListener(activity));
	}

	private class CreateTeemListener extends BaseResultListener {

		public CreateTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			// A true flag gives showProgressDialog(false) and a false flag gives
			// showProgressDialog(true), the same mapping TeamMainController uses.
			if(first){
				activity.showProgressDialog(false);
			}else{
				activity.showProgressDialog(true);
			}
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// Both indicators are removed whichever mode onStart chose.
			activity.removelistPregress();
			CXTeamNearResult cBaseResul = (CXTeamNearResult) result;
			activity.showTeamNearResult(cBaseResul);
			super.onSuccess(result);
		}

	}

	private class UpdateTeamListener extends BaseResultListener{

		public UpdateTeamListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		public void onStart() {
			super.onStart();
		}
		@Override
		public void onSuccess(Object result) {
			CBaseResult cBaseResul = (CBaseResult) result;
			super.onSuccess(result);
		}

	}
}
