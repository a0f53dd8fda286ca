/*
 * Loads and changes data for the personal info screen: it fetches personal data and the user's
 * team list, and deletes a friend. Each request is posted through ActionController.postDate with
 * its own listener. Every listener shows a progress dialog in onStart. In onSuccess it removes
 * that dialog, hands the result to the matching show method on the activity, then calls the base
 * onSuccess.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.manager.SDS_DELETE_FRIEND;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_DATA;
import com.privania.xiaodongandroid.manager.SDS_TEAM_GET_MYTEAM_LIST;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import privania.vo.base.find.team.CMyTeamListParam;
import privania.vo.base.find.team.CMyTeamListResult;
import privania.vo.base.friend.CFriendDBParam;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CPersonalResult;

public class NewFightSelfController {
	private PersonSelfInfoActivity activity;
	public NewFightSelfController (PersonSelfInfoActivity newFightSelfInfo){
		activity = newFightSelfInfo;
	}
	
	/**
	 * The result arrives in GetPersonaListener, which casts it to CPersonalResult and passes it to
	 * showResult.
	 */
	public void getData(CPersonalParam param){
		ActionController.postDate(activity, SDS_PERSONAL_GET_DATA.class, param, new GetPersonaListener(activity));
	}
	
	public void getMyTeamDate(CMyTeamListParam param){
		ActionController.postDate(activity, SDS_TEAM_GET_MYTEAM_LIST.class, param, new MyTeamListener(activity));
	}
	
	/**
	 * The activity learns of the deletion only through showDeleteFriend in the listener; nothing
	 * changes locally before the server answers.
	 */
	public void delFriend(CFriendDBParam param){
		ActionController.postDate(activity, SDS_DELETE_FRIEND.class, param, new delFriendListener(activity));
	}
	
	private class GetPersonaListener extends BaseResultListener {

		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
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
			// The cast assumes the personal-data action returns a CPersonalResult; any other type
			// throws ClassCastException after the dialog has already been removed.
			CPersonalResult cPersonalResult = (CPersonalResult) result;
			// Writes the result's toString to standard output on every successful load.
			System.out.println("......................"+cPersonalResult.toString());
			activity.showResult(cPersonalResult);
			super.onSuccess(result);
		}
	}
	
	private class MyTeamListener extends BaseResultListener {

		public MyTeamListener(XiaoDongBaseActivity baseFragment) {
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
			activity.showTeamResult((CMyTeamListResult)result);
			super.onSuccess(result);
		}
	}
	
	private class delFriendListener extends BaseResultListener {

		public delFriendListener(XiaoDongBaseActivity baseFragment) {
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
			activity.showDeleteFriend();
			// friendType is a static field of MyFriendsActivity, so the value 1 set here stays
			// visible to that screen's code after the delete succeeds; it is never set when the
			// delete fails.
			MyFriendsActivity.friendType = 1;//全局标识符
			super.onSuccess(result);
		}
	}
}
