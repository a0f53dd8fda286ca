/*
 * Sends team-create and team-edit requests for TeamCreateActivity through
 * ActionController.postDate and routes each reply back to that activity. Each public method pairs
 * one request class with a new inner listener. The listener shows a progress dialog in onStart. In
 * onSuccess it removes the dialog, casts the reply to CBaseResult and passes it to the matching
 * activity callback, then defers to BaseResultListener. The activity given to the constructor is
 * both the posting context and the target of every callback.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_CREATE_TEAM;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_EDIT_TEAM;
import com.privania.xiaodongandroid.team.TeamCreateActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CTeamNewParam;

public class TeamCreateController {


	/**
	 * The inner listeners call this activity directly, and they also hand it to BaseResultListener
	 * through their constructors.
	 */
	private TeamCreateActivity activity;

	public TeamCreateController(TeamCreateActivity activity){
		this.activity = activity ;
	}


	public void getDate(CTeamNewParam param){
		// A new listener is built for each call, so overlapping create requests do not share
		// callback state.
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_CREATE_TEAM.class, param, new CreateTeemListener(activity));
	}


	public void getUpdateDate(CTeamNewParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_EDIT_TEAM.class, param, new UpdateTeamListener(activity));
	}



	private class CreateTeemListener extends BaseResultListener {

		public CreateTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}
		/**
		 * The dialog is removed before the result reaches the activity, and super.onSuccess runs
		 * last.
		 */
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// The cast throws ClassCastException if the create request yields anything other than
			// a CBaseResult.
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showCreateTeamResult(cBaseResul);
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
			// The edit reply takes the same path as a create reply but ends in showUpdateResult
			// instead of showCreateTeamResult.
			activity.removeProgressDialog();
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showUpdateResult(cBaseResul);
			super.onSuccess(result);
		}

	}
}
