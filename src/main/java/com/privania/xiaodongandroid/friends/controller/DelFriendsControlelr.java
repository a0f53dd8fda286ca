/*
 * Sends a delete-friend request for FriendMessageActivity through ActionController.postDate. An
 * inner listener shows a progress dialog on start. On success it hides the dialog, shows a toast,
 * passes the raw result to showDeleteResult and closes the activity.
 */
package com.privania.xiaodongandroid.friends.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.friends.FriendMessageActivity;
import com.privania.xiaodongandroid.manager.SDS_DELETE_FRIEND;

import privania.vo.base.friend.CFriendDBParam;

public class DelFriendsControlelr {
	
	private FriendMessageActivity activity;
	public DelFriendsControlelr(FriendMessageActivity homePageActivity) {
		this.activity = homePageActivity;
	}
	/**
	 * 删除我的好友
	 * 
	 * @param baseParam
	 */
	public void getDate(CFriendDBParam baseParam) {
		ActionController.postDate(activity, SDS_DELETE_FRIEND.class,
				baseParam, new AddFriendsListener(activity));
	}
	/**
	 * 删除好友返回结果
	 */
	private class AddFriendsListener extends BaseResultListener {

		public AddFriendsListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object object) {
			activity.removeProgressDialog();
			activity.showToast("删除好友成功");
			activity.showDeleteResult(object);
			// Called after showDeleteResult so the activity handles the result before it closes.
			activity.finish();
			super.onSuccess(object);
		}
		
	}
	
}
