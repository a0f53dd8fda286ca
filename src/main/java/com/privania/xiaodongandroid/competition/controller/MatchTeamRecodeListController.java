package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionDetailsMoreTeamsActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MATCH_REWARD;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXRewardParam;

public class MatchTeamRecodeListController {
	private CompetitionDetailsMoreTeamsActivity activity;
/**
 * Holds the id from the latest rewardData call; each listener copies it when created, so it can
 * pass that id to rewardResult.
 */
private Integer rewordId;
	public MatchTeamRecodeListController(CompetitionDetailsMoreTeamsActivity activity ){
		this.activity=activity;
	}
	public void rewardData(CXRewardParam param,Integer id){
		this.rewordId = id;
		ActionController.postDate(activity, XIAODONG_SDS_MATCH_REWARD.class,
				param,new rewordListener(activity));
	}
	private class rewordListener extends BaseResultListener{
		private final Integer requestId = rewordId;

		public rewordListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onFailure(String result) {
			// The dialog is removed before the base failure handling runs.
			activity.removeProgressDialog();
			super.onFailure(result);
		}

		@Override
		public void onSuccess(Object result1) {
			activity.removeProgressDialog();
			CBaseResult result=(CBaseResult) result1;
			// The response must be a CBaseResult; the id passed along is the one rewordId held
			// when this request was made.
			activity.rewardResult(result,requestId);
			super.onSuccess(result1);
		}
	}
}
