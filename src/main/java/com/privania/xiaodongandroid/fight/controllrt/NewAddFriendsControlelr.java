/*
 * Sends two friend requests for a PersonSelfInfoActivity through ActionController.postDate: a
 * nearby-friend list fetch and an add-friend call, each with a private listener that drives the
 * activity's progress dialog and UI. Both listeners use the activity set in the constructor. The
 * list listener also reads the isfirst flag, which getDate stores just before posting, so the flag
 * is always written before that listener's onStart runs.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.manager.SDS_FRIEND_ADD_FRIEND;
import com.privania.xiaodongandroid.manager.SDS_FRIEND_GET_NEAR_FRIEND_LIST;

import privania.vo.base.friend.CFriendDBParam;
import privania.vo.base.friend.CFriendListResult;
import privania.vo.base.friend.CFriendParam;

/** 
 * @Description: 添加好友
 */
public class NewAddFriendsControlelr {
	private PersonSelfInfoActivity activity;
	/**
	 * Boxed flag that AddFriendsListener.onStart unboxes, so passing null as first to getDate
	 * throws a NullPointerException there.
	 */
	private Boolean isfirst;
	public NewAddFriendsControlelr (PersonSelfInfoActivity newAddFriendsActivity){
		activity = newAddFriendsActivity;
	}
	
	
	/**
	 * Only a call with first true shows a blocking dialog; later calls with first false fetch
	 * without one, yet onSuccess still calls removeProgressDialog.
	 */
	public void getDate(CFriendParam params, Boolean first){
		isfirst = first;
		ActionController.postDate(activity, SDS_FRIEND_GET_NEAR_FRIEND_LIST.class, params, new AddFriendsListener(activity));
	}
	
	/**
	 * On success the raw result goes to activity.showResult and a success toast is shown.
	 */
	public void getADDMessage(CFriendDBParam param){
		ActionController.postDate(activity, SDS_FRIEND_ADD_FRIEND.class, param, new AddBackListener(activity));
	}
	
	/**
	 * Listener for the add-friend request. It blocks the screen with a progress dialog until the
	 * request succeeds or fails.
	 */
	private class AddBackListener extends BaseResultListener {

		public AddBackListener(XiaoDongBaseActivity baseFragment) {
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
			activity.showResult(result);
			activity.showToast("添加好友成功");
			super.onSuccess(result);
		}
	}
	
	private class AddFriendsListener extends BaseResultListener {

		public AddFriendsListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			if(isfirst){
				activity.showProgressDialog(false);
			} 
			super.onStart();
		}
		
		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CFriendListResult result1 = (CFriendListResult) result;
			super.onSuccess(result);
		}
	}

}
