/*
 * Drives GroupSignUpActivity's team sign-up, posting each request through
 * ActionController.postDate with its own manager class. The requests list the user's teams, load
 * the data for a sign-up, submit it and update it. Each inner listener shows the progress dialog
 * with true on start. On success it removes the dialog, casts the response to the type its
 * activity method expects and passes it on before the base handler runs. None of these listeners
 * overrides onFailure, so failure handling is left to BaseResultListener.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.GroupSignUpActivity;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_TOSIGNUP;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_TOSIGN_INFO;
import com.privania.xiaodongandroid.manager.SDS_TEAM_GET_MYTEAM_LIST;
import com.privania.xiaodongandroid.manager.SDS_UPDATE_MACTH_SIGNUP;

import privania.vo.base.find.team.CMyTeamListParam;
import privania.vo.base.find.team.CMyTeamListResult;
import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CMatchToSignupResult;
import privania.vo.base.order.COrderMatchSignUpResult;
import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderResult;

public class MacthTeamSignController {
	private GroupSignUpActivity activity;

	public MacthTeamSignController(GroupSignUpActivity activity ){
		this.activity = activity;
	}
	/**
	 * 获取我的队伍列表
	 * @param param
	 */
	public void getDate(CMyTeamListParam param){
		// Posts a CMyTeamListParam to SDS_TEAM_GET_MYTEAM_LIST; CSignUpListener passes the
		// CMyTeamListResult to activity.showResult.
		ActionController.postDate(activity, SDS_TEAM_GET_MYTEAM_LIST.class,
				param,new CSignUpListener(activity));
	}
	
	public void getUpInfoDate(CMatchParam param){
		// Loads the sign-up data with a CMatchParam; CSignUpListener1 hands a CMatchToSignupResult
		// to showGetDateResult.
		ActionController.postDate(activity, SDS_MATCH_GET_MATCH_TOSIGNUP.class,
				param,new CSignUpListener1(activity));
	}
	
	/**
	 * matchSignUp and updateMatchSignUp both take a COrderParam. The first posts to
	 * SDS_MATCH_GET_MATCH_TOSIGN_INFO and expects COrderMatchSignUpResult. The second posts to
	 * SDS_UPDATE_MACTH_SIGNUP and expects COrderResult.
	 */
	public void matchSignUp(COrderParam orderparam){
		ActionController.postDate(activity, SDS_MATCH_GET_MATCH_TOSIGN_INFO.class,
				orderparam,new CSignUplListener(activity));
	}
	
	public void updateMatchSignUp(COrderParam orderparam){
		ActionController.postDate(activity, SDS_UPDATE_MACTH_SIGNUP.class,
				orderparam,new updateCSignUplListener(activity));
	}
	
	private class CSignUpListener extends BaseResultListener {

		public CSignUpListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result1) {
			activity.removeProgressDialog();
			CMyTeamListResult reuslt=(CMyTeamListResult) result1;
			// A response of another type throws ClassCastException on the line above, after the
			// dialog is removed, so showResult and the base handler are skipped.
			activity.showResult(reuslt);
			super.onSuccess(result1);
		}
	}
	
	private class CSignUpListener1 extends BaseResultListener {

		public CSignUpListener1(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object resultone) {
			activity.removeProgressDialog();
			CMatchToSignupResult result=(CMatchToSignupResult) resultone;
			activity.showGetDateResult(result);
			// The base handler gets the cast reference, which is the same object as resultone.
			super.onSuccess(result);
		}
	}
	
	private class CSignUplListener extends BaseResultListener {

		public CSignUplListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			COrderMatchSignUpResult cOrderResult = (COrderMatchSignUpResult) result;
			activity.showUpResult(cOrderResult);
			super.onSuccess(result);
		}
	}
	
	private class updateCSignUplListener extends BaseResultListener {

		public updateCSignUplListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			COrderResult cOrderResult = (COrderResult) result;
			// Update results go to showUpResultUpdate, separate from showUpResult used for the
			// first submission.
			activity.showUpResultUpdate(cOrderResult);
			super.onSuccess(result);
		}
	}
}
