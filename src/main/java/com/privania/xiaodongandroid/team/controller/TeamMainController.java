/*
 * Loads the user's own teams and followed teams for TeamMainActivity. It posts one of two request
 * classes through ActionController.postDate. Both public methods store a first-load flag in a
 * field shared by both listeners before posting. Each listener's onStart reads that flag to choose
 * the progress dialog mode. On success, the listener clears both the dialog and the list progress
 * indicator, then hands a CXTeamNearResult to the matching activity callback.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_GUAZHU_TEAM;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_MY_TEAM;
import com.privania.xiaodongandroid.team.TeamMainActivity;

import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamNearResult;

public class TeamMainController {


	private TeamMainActivity activity;
	/**
	 * Each public method sets this before posting, and it is read when onStart runs. It is not
	 * copied into the listener, so a second call made before the first onStart would overwrite it.
	 */
	private boolean isfirst;

	public TeamMainController(TeamMainActivity activity){
		this.activity = activity ;
	}


	public void getDate(CTeamNearParam param,boolean is){
		isfirst = is;
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_MY_TEAM.class, param, new CreateTeemListener(activity));
	}

	public void getGZTeam(CTeamNearParam param,boolean is){
		isfirst = is;
		ActionController.postDate(activity, XIAODONG_SDS_MYSELF_GUAZHU_TEAM.class, param, new UpdateTeamListener(activity));
	}


	private class CreateTeemListener extends BaseResultListener {

		public CreateTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			// The flag is inverted into the dialog argument. For example, getDate(param, true)
			// leads to showProgressDialog(false), and a later call with false leads to
			// showProgressDialog(true).
			if(isfirst){
				activity.showProgressDialog(false);
			}else{
				activity.showProgressDialog(true);
			}
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// Both indicators are cleared whichever mode onStart used, so the method does not need
			// to know which one was shown.
			activity.removelistPregress();
			CXTeamNearResult cBaseResul = (CXTeamNearResult) result;
			activity.showMyTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}

	private class UpdateTeamListener extends BaseResultListener{

		public UpdateTeamListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		public void onStart() {
			if(isfirst){
				activity.showProgressDialog(false);
			}else{
				activity.showProgressDialog(true);
			}
			super.onStart();
		}
		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.removelistPregress();
			// The followed-teams reply shares the CXTeamNearResult type with the own-teams reply
			// but goes to showMyGZTeamResult.
			CXTeamNearResult cBaseResul = (CXTeamNearResult) result;
			activity.showMyGZTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}
}
