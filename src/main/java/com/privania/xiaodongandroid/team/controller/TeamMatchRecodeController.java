/*
 * Fetches a team's match grade records for TeamMatchRecodeActivity with a single request through
 * ActionController.postDate. The listener shows a progress dialog at start. On success it removes
 * the dialog, casts the reply to CXMatchRecodeResult and passes it to showTeamRecodeResult before
 * calling BaseResultListener.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MATCH_GRADE;
import com.privania.xiaodongandroid.team.TeamMatchRecodeActivity;

import privania.vo.base.match.CXMatchDetailsParam;
import privania.vo.base.myself.CXMatchRecodeResult;

public class TeamMatchRecodeController {


	private TeamMatchRecodeActivity activity;

	public TeamMatchRecodeController(TeamMatchRecodeActivity activity){
		this.activity = activity ;
	}


	/**
	 * This takes a CXMatchDetailsParam and posts the match grade request class.
	 */
	public void getDate(CXMatchDetailsParam param){
		ActionController.postDate(activity, XIAODONG_SDS_MATCH_GRADE.class, param, new CreateTeemListener(activity));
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
			// The reply type comes from the myself package, not the team one. Any other type makes
			// this cast throw ClassCastException.
			CXMatchRecodeResult cBaseResul = (CXMatchRecodeResult) result;
			activity.showTeamRecodeResult(cBaseResul);
			super.onSuccess(result);
		}

	}


}
