/*
 * Sends two requests for AddFriendsActivity through ActionController.postDate: a nearby-friends
 * list query and an add-friend request, each with its own inner BaseResultListener. The list
 * listener shows a progress dialog only when the flag given to getDate is true. On success it
 * hides the dialog, stops the activity's loading state and passes the CFriendListResult to
 * showResult. The add listener always shows the dialog and shows a toast on success.
 */
package com.privania.xiaodongandroid.friends.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.friends.AddFriendsActivity;
import com.privania.xiaodongandroid.manager.SDS_FRIEND_ADD_FRIEND;
import com.privania.xiaodongandroid.manager.SDS_FRIEND_GET_NEAR_FRIEND_LIST;

import privania.vo.base.friend.CFriendDBParam;
import privania.vo.base.friend.CFriendListResult;
import privania.vo.base.friend.CFriendParam;

public class AddFriendsControlelr {
	
	private AddFriendsActivity activity;
	public AddFriendsControlelr(AddFriendsActivity homePageActivity) {
		this.activity = homePageActivity;
	}
	/**
	 * 获取附近好友列表的数据
	 * 
	 * @param baseParam
	 */
	private Boolean isfirst;
	public void getDate(CFriendParam baseParam,Boolean flag) {
		isfirst = flag;
		ActionController.postDate(activity, SDS_FRIEND_GET_NEAR_FRIEND_LIST.class,
				baseParam, new AddFriendsListener(activity));
	}
	/**
	 * 添加好友
	 * 
	 * @param baseParam
	 */
	public void getADDMessage(CFriendDBParam baseParam) {
		ActionController.postDate(activity, SDS_FRIEND_ADD_FRIEND.class,
				baseParam, new AddBackListener(activity));
	}
	/**
	 * 附近好友返回结果
	 */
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
		public void onSuccess(Object object) {
			activity.removeProgressDialog();
			activity.stopLoad();
			// The cast assumes the list request yields a CFriendListResult; any other type throws
			// ClassCastException here.
			CFriendListResult cFriendListResult = (CFriendListResult) object;
			activity.showResult(cFriendListResult);
			super.onSuccess(object);
		}
		
	}
	
			/**
			 * 添加好友返回结果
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
				public void onSuccess(Object object) {
					activity.removeProgressDialog();
					activity.showToast("添加好友成功");
					super.onSuccess(object);
				}
				
			}
}
