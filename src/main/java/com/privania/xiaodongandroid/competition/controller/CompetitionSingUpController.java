/*
 * Sends the four requests of the competition sign-up screen (my teams, team members, sign-up and
 * message sending) through ActionController.postDate. Each request uses its own manager class and
 * a new listener. Every listener is an inner class that reaches the owning
 * CompetitionSingUpActivity through the controller's activity field. On start it shows the
 * progress dialog. On failure it removes the dialog after the base handling. On success it removes
 * the dialog, passes the outcome to a matching show method on the activity, then calls the base
 * handler.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionSingUpActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MY_TEAMS;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SEND_MESSAGE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SINGUP;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_MEMBERS;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CXMatchMyTeamsResult;
import privania.vo.base.match.CXMatchSingUpParam;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamMemberResult;

public class CompetitionSingUpController {
	/**
	 * Set once in the constructor and read by every listener for dialog and result calls, so a
	 * null activity makes each callback throw.
	 */
	private CompetitionSingUpActivity activity;

	public CompetitionSingUpController(CompetitionSingUpActivity activity ){
		this.activity=activity;
	}
	/**
	 * 获取我的队伍
	 * @param param
	 */
	public void getDate(CMatchParam param){
		// The listener is built with the same activity that postDate receives, so base handling
		// and the overrides below act on one screen.
		ActionController.postDate(activity, XIAODONG_SDS_MY_TEAMS.class,
				param,new CMatchListener(activity));
	}
	
	/**
	 * Posts a CTeamNearParam to XIAODONG_SDS_TEAM_MEMBERS; CreateTeemListener expects a
	 * CXTeamMemberResult back.
	 */
	public void getTeamNumberDate(CTeamNearParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_MEMBERS.class,
				param,new CreateTeemListener(activity));
	}
	
	/**
	 * singUp and sendMessage take the same CXMatchSingUpParam type but post to different manager
	 * classes, and neither of their listeners passes the response object to the activity.
	 */
	public void singUp(CXMatchSingUpParam param){
		ActionController.postDate(activity, XIAODONG_SDS_SINGUP.class,
				param,new singUpListener(activity));
	}
	
	public void sendMessage(CXMatchSingUpParam param){
		ActionController.postDate(activity, XIAODONG_SDS_SEND_MESSAGE.class,
				param,new sendMessageListener(activity));
	}
	
	private class CMatchListener extends BaseResultListener{

		public CMatchListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// showProgressDialog gets false here, as in every listener of this class.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onFailure(String result) {
			// Base failure handling runs before the dialog is removed, the reverse of the order in
			// onSuccess.
			super.onFailure(result);
			activity.removeProgressDialog();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// A non-null response of another type throws ClassCastException here, after the dialog
			// is gone, so showTeamsResult and super.onSuccess are skipped.
			activity.showTeamsResult((CXMatchMyTeamsResult) result);
			super.onSuccess(result);
		}
	}
	
	private class CreateTeemListener extends BaseResultListener{

		public CreateTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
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
			CXTeamMemberResult cBaseResult =(CXTeamMemberResult) result;
			activity.showTeamMmberResult(cBaseResult);
			super.onSuccess(result);
		}
	}
	
	
	private class singUpListener extends BaseResultListener{

		public singUpListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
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
			// Only a signal to the activity: the result object is handed to the base handler
			// alone.
			activity.showSingUpResult();
			super.onSuccess(result);
		}
	}
	
	private class sendMessageListener extends BaseResultListener{

		public sendMessageListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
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
			// Same shape as singUpListener; the two differ only in which activity method they
			// call.
			activity.showSendMessage();
			super.onSuccess(result);
		}
	}
}
