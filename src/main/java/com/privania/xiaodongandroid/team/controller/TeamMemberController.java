/*
 * Lists a team's members and removes a member, for TeamMembersActivity. Each action posts one
 * request class through ActionController.postDate with its own inner listener. Both listeners show
 * a progress dialog in onStart. In onSuccess they remove the dialog, cast the reply and pass it to
 * one activity callback before calling BaseResultListener. Both actions take the same
 * CTeamNearParam type but expect different reply types.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_DELETE_MEMBER;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_MEMBERS;
import com.privania.xiaodongandroid.team.TeamMembersActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamMemberResult;

public class TeamMemberController {


	private TeamMembersActivity activity;
	private boolean isfirst;

	public TeamMemberController(TeamMembersActivity activity){
		this.activity = activity ;
	}


	/**
	 * The member list reply is cast to CXTeamMemberResult and shown through showTeamMmberResult.
	 */
	public void getDate(CTeamNearParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_MEMBERS.class, param, new CreateTeemListener(activity));
	}


	/**
	 * Removing a member posts the same delete-member request class that
	 * TeamDetailController.exitTeamData uses. The reply is a plain CBaseResult.
	 */
	public void getDelMember(CTeamNearParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_DELETE_MEMBER.class, param, new UpdateTeamListener(activity));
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
			// A reply that is not a CXTeamMemberResult throws ClassCastException here, after the
			// dialog is already removed.
			CXTeamMemberResult cBaseResult = (CXTeamMemberResult) result;
			activity.showTeamMmberResult(cBaseResult);
			super.onSuccess(result);
		}

	}

	private class UpdateTeamListener extends BaseResultListener{

		public UpdateTeamListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}
		@Override
		public void onSuccess(Object result) {
			// Removing the dialog before the activity callback means the callback runs with the
			// dialog already gone.
			activity.removeProgressDialog();
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showDelMemberResult(cBaseResul);
			super.onSuccess(result);
		}

	}
}
