/*
 * Lists the user's teams and applies to star a team, for TeamSelectActivity. Each action posts one
 * request class through ActionController.postDate with its own inner listener. Each listener shows
 * a progress dialog in onStart. In onSuccess it removes the dialog, casts the reply and calls one
 * activity callback, then BaseResultListener.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MY_TEAMS;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_APPLY_STAR;
import com.privania.xiaodongandroid.team.TeamSelectActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchMyTeamsResult;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.personal.CTeamDBParam;

public class TeamSelectController {


	private TeamSelectActivity activity;
	private boolean isfirst;

	public TeamSelectController(TeamSelectActivity activity){
		this.activity = activity ;
	}


	/**
	 * This posts the same my-teams request class as TeamSignExplainController.getDate, but with a
	 * CTeamDBParam instead of a CMatchParam. Both expect a CXMatchMyTeamsResult back.
	 */
	public void getDate(CTeamDBParam param){
		ActionController.postDate(activity, XIAODONG_SDS_MY_TEAMS.class, param, new CreateTeemListener(activity));
	}

	/**
	 * The star application takes a CTeamNearParam. Its plain CBaseResult reply goes to
	 * showApplyStarTeamResult.
	 */
	public void applyStarTeam(CTeamNearParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_APPLY_STAR.class, param, new StarTeemListener(activity));
	}


	private class CreateTeemListener extends BaseResultListener {

		public CreateTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// A reply that is not a CXMatchMyTeamsResult makes this cast throw ClassCastException.
			CXMatchMyTeamsResult cBaseResul = (CXMatchMyTeamsResult) result;
			activity.showMyTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}
	private class StarTeemListener extends BaseResultListener {

		public StarTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// Only the generic base result is read here. The activity decides what to show from
			// it.
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showApplyStarTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}

}
