/*
 * Requests the match list for CompetitionMainActivity through SDS_MATCH_GET_MATCHES_LIST. Its
 * listener only keeps the progress dialog in step with the request and passes no data to the
 * activity.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCHES_LIST;

import privania.vo.base.match.CMatchParam;

public class ComptitionController {
	/**
	 * Written by getDate and read by the listener's onStart to pick the dialog argument; a null
	 * value would throw when unboxed in the if.
	 */
	private Boolean isfirst;
	private CompetitionMainActivity activity;
	public ComptitionController(CompetitionMainActivity competitionMainActivity){
		this.activity=competitionMainActivity;
	}
	/**
	 * 获取赛事列表
	 * @param param
	 */
	public void getDate(CMatchParam param,Boolean isfirst){
		this.isfirst=isfirst;
		ActionController.postDate(activity, SDS_MATCH_GET_MATCHES_LIST.class,
				param,new CMatchListener(activity));
	}
	
	private class CMatchListener extends BaseResultListener{

		public CMatchListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// isfirst true gives showProgressDialog(false); false gives showProgressDialog(true).
			if(isfirst){
				activity.showProgressDialog(false);
			}else{
				activity.showProgressDialog(true);
			}
			super.onStart();
		}

		@Override
		public void onFailure(String result) {
			super.onFailure(result);
			activity.removeProgressDialog();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			super.onSuccess(result);
		}
	}
}
