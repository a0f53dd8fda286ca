/*
 * Runs four requests for InviteFriendsActivity through ActionController: fetching users by id,
 * pushing an invitation message, sending a team invitation as a center message and loading team
 * members. Each request has its own listener. Three of the listeners show a progress dialog on
 * start and remove it on success, and the team-members and team-invite listeners also remove it on
 * failure. XGListener shows no dialog and only raises a toast on success.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.InviteFriendsActivity;
import com.privania.xiaodongandroid.manager.SDS_XG_PUSH_MSG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_USERSBYIDS;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SEND_CENTER_MESSAGE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_TEAM_MEMBERS;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXSendMsgParam;
import privania.vo.base.newteam.CXTeamMemberResult;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;
import privania.vo.base.xgpush.CXgmsgParam;

public class InviteFriendsControlelr {

	private InviteFriendsActivity activity;

	public InviteFriendsControlelr(InviteFriendsActivity inviteFriendsActivity) {
		this.activity = inviteFriendsActivity;
	}

	/**
	 * 获取好友信息
	 * 
	 * @param param
	 */
	public void getDate(CPersonalParam param) {
		// Results reach the activity's showResult as a CXfriendsResult.
		ActionController.postDate(activity,
				XIAODONG_SDS_GET_USERSBYIDS.class, param,
				new InviteFriendListner(activity));
	}

	/**
	 * 推送邀请函
	 * 
	 * @param param
	 */
	public void SendMeFri(CXgmsgParam param) {
		// The push is fire-and-forget from the user's view, because success only shows a toast.
		ActionController.postDate(activity, SDS_XG_PUSH_MSG.class, param, new XGListener(activity));
	}

	/**
	 * 邀请好友加入球队
	 * 
	 * @param msgParam
	 */
	public void inviteAddTeam(CXSendMsgParam msgParam) {
		// The outcome reaches the activity's showInviteFriend as a CBaseResult.
		ActionController.postDate(activity,
				XIAODONG_SDS_SEND_CENTER_MESSAGE.class, msgParam,
				new inviteFriendsListner(activity));
	}

	/**
	 * 获取对应队员
	 * @param param
	 */
	public void getTeamNumbersDate(CTeamNearParam param) {

		// Members reach the activity's showTeamNumbers as a CXTeamMemberResult.
		ActionController.postDate(activity,
				XIAODONG_SDS_TEAM_MEMBERS.class, param,
				new CreateTeemListener(activity));
	}
	/**
	 * Listener for the team-members request; it clears the dialog on both success and failure.
	 */
	private class CreateTeemListener extends
			BaseResultListener {

		public CreateTeemListener(
				XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onFailure(String result) {
			// The base failure handling runs before the dialog is dismissed.
			super.onFailure(result);
			activity.removeProgressDialog();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CXTeamMemberResult cBaseResult = (CXTeamMemberResult)result;
			activity.showTeamNumbers(cBaseResult);
			super.onSuccess(result);
		}
	}
	/**
	 * Listener for the users-by-id request; it clears the dialog only on success.
	 */
	private class InviteFriendListner extends
			BaseResultListener {

		public InviteFriendListner(
				XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CXfriendsResult cBaseResult = (CXfriendsResult)result;
			activity.showResult(cBaseResult);
			super.onSuccess(result);
		}
	}
	/**
	 * Listener for the push request, which leaves the UI without a progress dialog.
	 */
	private class XGListener extends
			BaseResultListener {

		public XGListener(
				XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.showToast("你的邀请函对方已经收到");
			super.onSuccess(result);
		}
	}

	/**
	 * Listener for the team invitation; it clears the dialog on both success and failure.
	 */
	private class inviteFriendsListner extends
			BaseResultListener {
		public inviteFriendsListner(
				XiaoDongBaseActivity baseFragment) {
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
			// The payload must be a CBaseResult, or the cast throws ClassCastException.
			CBaseResult cBaseResult = (CBaseResult)result;
			activity.showInviteFriend(cBaseResult);
			super.onSuccess(result);
		}
	}
}
