/*
 * Sends a find-user request to the XIAODONG_SDS_FINDUSER service through ActionController. It
 * passes the typed result back to AddNewFriendsActivity and shows a progress dialog while the
 * request runs.
 */
package com.privania.xiaodongandroid.chat.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.chat.AddNewFriendsActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_FINDUSER;

import privania.vo.base.chat.CAddNewFriendsParam;
import privania.vo.base.chat.CAddNewFriendsResult;

public class AddNewFriendsController {

	private AddNewFriendsActivity activity;

	public AddNewFriendsController(AddNewFriendsActivity chatMainActivity) {
		this.activity = chatMainActivity;
	}

	public void getDate(CAddNewFriendsParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_FINDUSER.class,
				param, new GetPersonaListener(activity));
	}

	private class GetPersonaListener extends BaseResultListener {

		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		/**
		 * The dialog is shown before the base start handling runs; both failure and success remove
		 * it again.
		 */
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		};

		@Override
		public void onFailure(String result) {
			super.onFailure(result);
			activity.removeProgressDialog();
		}

		/**
		 * The raw result is cast to CAddNewFriendsResult before it is handed to the activity, then
		 * the base success handling runs.
		 */
		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showResult((CAddNewFriendsResult)result);
			super.onSuccess(result);
		}

	}

}
