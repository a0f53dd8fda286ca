/*
 * Loads the user's teams for TeamSignExplainActivity with a single my-teams request posted through
 * ActionController.postDate. The listener shows a progress dialog in onStart and removes it on
 * both failure and success. On success it passes the reply, cast to CXMatchMyTeamsResult, to
 * showTeamsResult.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MY_TEAMS;
import com.privania.xiaodongandroid.team.TeamSignExplainActivity;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CXMatchMyTeamsResult;

public class TeamSignExplainController {

	private TeamSignExplainActivity activity;

	public TeamSignExplainController(TeamSignExplainActivity activity){
		this.activity = activity ;
	}
	public void getDate(CMatchParam params){
		ActionController.postDate(activity, XIAODONG_SDS_MY_TEAMS.class, params, new CMatchListener(activity));
	}
	
	private class CMatchListener extends BaseResultListener {

		public CMatchListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}

		/**
		 * This listener also handles failure. The base class's failure handling runs first, and
		 * then the dialog is removed.
		 */
		public void onFailure(String result) {
			super.onFailure(result);
			activity.removeProgressDialog();
		}

		public void onSuccess(Object result) {
			// In success the order is reversed: the dialog is removed and the result shown before
			// BaseResultListener runs.
			activity.removeProgressDialog();
			activity.showTeamsResult((CXMatchMyTeamsResult) result);
			super.onSuccess(result);
		}

	}
}
