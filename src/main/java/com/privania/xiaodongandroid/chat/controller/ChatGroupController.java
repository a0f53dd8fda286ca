/*
 * Wraps two server requests for the group chat screens. One loads match group data for
 * ChatGroupActivity. The other looks up users by id and passes the result to one of two adapters,
 * chosen by which constructor built the instance. Only one of the two activity fields is set; the
 * other stays null, and that null check decides both the dialog use and where user results are
 * sent.
 */
package com.privania.xiaodongandroid.chat.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.chat.ChatGroupActivity;
import com.privania.xiaodongandroid.chat.adapter.ChatGroupAdapter;
import com.privania.xiaodongandroid.chat.adapter.ChataHistoryAdapter;
import com.privania.xiaodongandroid.manager.SDS_GET_MACTH_GROUP_PATH;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_USERSBYIDS;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import privania.vo.base.chat.CFriendsChatVO;
import privania.vo.base.chat.ChatGroupParam;
import privania.vo.base.chat.ChatGroupResult;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;

public class ChatGroupController {

	private ChatGroupActivity activity;
	private MyFriendsActivity myFriendsActivity;

	/**
	 * Row index given to getUsersInfo and read back when the response arrives; a later call
	 * overwrites it, so overlapping requests report the latest index.
	 */
	private int num;

	/**
	 * Conversation item given to getUsersInfo for the chat history path, kept until the response
	 * arrives and overwritten in the same way as num.
	 */
	private CFriendsChatVO vo;

	public ChatGroupController(ChatGroupActivity chatMainActivity) {
		this.activity = chatMainActivity;
	}

	public ChatGroupController(MyFriendsActivity myFriendsActivity) {
		this.myFriendsActivity = myFriendsActivity;
	}

	/**
	 * Uses the ChatGroupActivity field, so it needs the instance built with that constructor.
	 */
	public void getDate(ChatGroupParam param) {
		ActionController.postDate(activity,
				SDS_GET_MACTH_GROUP_PATH.class, param,
				new GetPersonaListener(activity));
	}

	/**
	 * Saves num and vo for the listener, then posts through whichever activity is non-null, with
	 * the MyFriendsActivity path taken when activity is null.
	 */
	public void getUsersInfo(CPersonalParam param, int num, CFriendsChatVO vo) {
		this.num = num;
		this.vo = vo;
		if (activity == null) {
			ActionController.postDate(myFriendsActivity, XIAODONG_SDS_GET_USERSBYIDS.class,
					param, new getUsersInfoListener(myFriendsActivity));
		} else {
			ActionController.postDate(activity, XIAODONG_SDS_GET_USERSBYIDS.class,
					param, new getUsersInfoListener(activity));
		}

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
			activity.showResult((ChatGroupResult)result);
			super.onSuccess(result);
		}

	}

	private class getUsersInfoListener extends BaseResultListener {

		public getUsersInfoListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		/**
		 * A progress dialog is shown only on the ChatGroupActivity path; the MyFriendsActivity
		 * path runs without one.
		 */
		@Override
		public void onStart() {
			if (activity != null) {
				activity.showProgressDialog(false);
			}
			super.onStart();
		}

		/**
		 * With no ChatGroupActivity, the users go to ChataHistoryAdapter along with the saved
		 * conversation item. Otherwise the dialog is closed and the users go to ChatGroupAdapter
		 * along with the saved row index.
		 */
		@Override
		public void onSuccess(Object result) {
			if (activity == null) {
				ChataHistoryAdapter.showUserResult((CXfriendsResult) result, vo);
			} else {
				activity.removeProgressDialog();
				ChatGroupAdapter.showUserResult((CXfriendsResult) result, num);
			}
			super.onSuccess(result);
		}

	}
}
