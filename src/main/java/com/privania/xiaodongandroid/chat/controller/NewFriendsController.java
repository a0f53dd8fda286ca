/*
 * Backs NewFriendsActivity with three server requests. They load users by id, delete all messages,
 * and delete one personal message. Each listener shows a progress dialog, closes it on success,
 * and calls the matching activity method. The single-delete path keeps a row index in a field so
 * the success callback can tell the activity which row was removed.
 */
package com.privania.xiaodongandroid.chat.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.chat.NewFriendsActivity;
import com.privania.xiaodongandroid.manager.SDS_DELETE_ALL_MESSAGE;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PERSONAL_MESSAGE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_USERSBYIDS;

import privania.vo.base.personal.CPersonalDBParam;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;

public class NewFriendsController {

	private NewFriendsActivity activity;

	/**
	 * Row index given to delData and passed to showDelResult when the delete succeeds; a second
	 * delete before the first response overwrites it.
	 */
	private int num;

	public NewFriendsController(NewFriendsActivity messageCenterActivity) {
		this.activity = messageCenterActivity;
	}

	public void getDate(CPersonalParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_GET_USERSBYIDS.class,
				param, new MyFriendListener(activity));
	}
	

	public void delAllMes(CPersonalParam param) {
		ActionController.postDate(activity,
				SDS_DELETE_ALL_MESSAGE.class, param,
				new delAllMesListener(activity));
	}
	
	/**
	 * The index is stored in the field after the request is posted, and delPersonaListener reads
	 * it back on success.
	 */
	public void delData(CPersonalDBParam param, int num) {
		ActionController.postDate(activity,
				SDS_DELETE_PERSONAL_MESSAGE.class, param,
				new delPersonaListener(activity));
		this.num = num;
	}
	
	private class MyFriendListener extends BaseResultListener {

		public MyFriendListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		/**
		 * Unlike the other listeners here, the base handling runs before the dialog is shown; on
		 * success it also runs before the dialog is closed.
		 */
		@Override
		public void onStart() {
			super.onStart();
			activity.showProgressDialog(false);
		}
		
		@Override
		public void onSuccess(Object result) {
			super.onSuccess(result);
			activity.removeProgressDialog();
			activity.showResult((CXfriendsResult)result);
		}

	}
	
	private class delAllMesListener extends BaseResultListener {

		public delAllMesListener(XiaoDongBaseActivity baseFragment) {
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
			activity.showDelAllMesResult();
			super.onSuccess(result);
		}

	}

	private class delPersonaListener extends BaseResultListener {

		public delPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		
		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		/**
		 * Success passes the saved row index, not the server result, to the activity.
		 */
		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showDelResult(num);
			super.onSuccess(result);
		}

	}
}
