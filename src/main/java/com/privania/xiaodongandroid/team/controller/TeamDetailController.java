/*
 * Drives the team detail screen. It loads a team's details, follows and unfollows the team,
 * applies to join and leaves the team, each by posting one request class through
 * ActionController.postDate. Every public method creates its own inner listener. Every listener
 * shows a progress dialog with the same false argument in onStart. In onSuccess, every listener
 * removes the dialog, casts the reply and calls one TeamDetailActivity callback, then calls
 * BaseResultListener. No state is shared between requests apart from the activity, so the methods
 * can be called in any order.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SEND_CENTER_MESSAGE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_DELETE_MEMBER;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_DETAIL_TEAM;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_GUANZHU_CANCEL_TEAM;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_GUANZHU_TEAM;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CTeamGZParam;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXSendMsgParam;
import privania.vo.base.newteam.CXTeamDetailResult;

public class TeamDetailController {


	/**
	 * This is the single target for all five listeners' progress and result callbacks.
	 */
	private TeamDetailActivity activity;

	public TeamDetailController(TeamDetailActivity activity){
		this.activity = activity ;
	}


	/**
	 * The detail reply is cast to CXTeamDetailResult. This is the only listener in this class that
	 * does not expect a plain CBaseResult.
	 */
	public void getDate(CTeamNearParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_DETAIL_TEAM.class, param, new CreateTeemListener(activity));
	}


	/**
	 * Following and cancelling a follow both take a CTeamGZParam. They differ only in the request
	 * class and in the activity callback that gets the CBaseResult.
	 */
	public void getGZTeam(CTeamGZParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_GUANZHU_TEAM.class, param, new GZTeemListener(activity));
	}

	public void getCancelGZTeam(CTeamGZParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_GUANZHU_CANCEL_TEAM.class, param, new CancelGZTeemListener(activity));
	}


	/**
	 * The join application goes out as a send-center-message request carrying a CXSendMsgParam.
	 * Its reply goes to showApplyTeamResult.
	 */
	public void applyAddeam(CXSendMsgParam param){
		ActionController.postDate(activity, XIAODONG_SDS_SEND_CENTER_MESSAGE.class, param, new ApplyAddTeamListener(activity));
	}

	/**
	 * Leaving a team uses the same delete-member request class as
	 * TeamMemberController.getDelMember, here with a CTeamNearParam.
	 */
	public void exitTeamData(CTeamNearParam param){
		ActionController.postDate(activity, XIAODONG_SDS_TEAM_DELETE_MEMBER.class, param, new ExitTeamListener(activity));
	}


	/**
	 * Despite its name, this listener handles the detail request and feeds showTeamDetailResult.
	 */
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
			// A reply of any other type makes this cast throw ClassCastException before the
			// activity is updated.
			CXTeamDetailResult cBaseResul = (CXTeamDetailResult) result;
			activity.showTeamDetailResult(cBaseResul);
			super.onSuccess(result);
		}

	}

	private class ExitTeamListener extends BaseResultListener {

		public ExitTeamListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showExitTeamResult(cBaseResul);
			super.onSuccess(result);

		}

	}

	private class GZTeemListener extends BaseResultListener {

		public GZTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showGZTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}

	private class CancelGZTeemListener extends BaseResultListener {

		public CancelGZTeemListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();

		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showCancelGZTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}
	private class ApplyAddTeamListener extends BaseResultListener {

		public ApplyAddTeamListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CBaseResult cBaseResul = (CBaseResult) result;
			activity.showApplyTeamResult(cBaseResul);
			super.onSuccess(result);
		}

	}
}
