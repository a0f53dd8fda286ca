/*
 * Runs the message center requests: loading the list, clearing all messages, deleting one message,
 * and agreeing to or rejecting a request. Every method posts a parameter through ActionController
 * with its own listener. Each listener's onStart shows a progress dialog, and its onSuccess
 * removes the dialog and hands the cast result to the activity. Two fields carry state from a call
 * to its listener: isfirst picks the dialog argument for the list request, and id is passed back
 * with an agree or reject result.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PERSONAL_MESSAGE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_CLEAR_ALLMESSAGE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_MYSELF_MESSAGE_LIST;
import com.privania.xiaodongandroid.myself.MySelfMsgCenterActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXMsgListResult;
import privania.vo.base.myself.CXMySelfParam;
import privania.vo.base.newteam.CXSendMsgParam;
import privania.vo.base.personal.CPersonalDBParam;

public class MessageCenterController {
	private MySelfMsgCenterActivity activity;
	/**
	 * Set by getData and read in the list listener's onStart, where it is unboxed, so getData must
	 * be given a non-null value.
	 */
	private Boolean isfirst;
	/**
	 * Holds the id from the latest agreeData or rejectData call. A listener reads it when its
	 * response arrives, not when its request was sent.
	 */
	private int id;

	public MessageCenterController(MySelfMsgCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 请求数据
	 * 
	 * @param selParam
	 */
	public void getData(CXMySelfParam selParam, Boolean first) {
		isfirst = first;
		ActionController.postDate(activity,
				XIAODONG_SDS_MYSELF_MESSAGE_LIST.class, selParam,
				new GetPersonaListener(activity));
	}

	public void deleteAllMessage(CXMySelfParam selParam) {
		ActionController.postDate(activity,
				XIAODONG_SDS_MYSELF_CLEAR_ALLMESSAGE.class, selParam,
				new deleteAllMessageListener(activity));
	}

	public void delMessageData(CPersonalDBParam selParam) {
		ActionController.postDate(activity,
				SDS_DELETE_PERSONAL_MESSAGE.class, selParam,
				new DelMsgListener(activity));
	}

	/**
	 * agreeData and rejectData post the same request class and differ only in which listener gets
	 * the response. Whatever tells an agreement from a rejection must therefore be carried in
	 * selParam.
	 */
	public void agreeData(CXSendMsgParam selParam, int id) {
		this.id = id;
		ActionController.postDate(activity,
				XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT.class, selParam,
				new AgreeAttendTeamListener(activity));
	}

	public void rejectData(CXSendMsgParam selParam, int id) {
		this.id = id;
		ActionController.postDate(activity,
				XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT.class, selParam,
				new RejectListener(activity));
	}

	private class GetPersonaListener extends BaseResultListener {

		public GetPersonaListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// A first load passes false to showProgressDialog and any later load passes true;
			// every other listener in this class passes false.
			if (isfirst)
				activity.showProgressDialog(false);
			else
				activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CXMsgListResult cxMsgListResult = (CXMsgListResult) result;
			activity.showListResult(cxMsgListResult);
			super.onSuccess(result);
		}
	}

	private class deleteAllMessageListener extends BaseResultListener {

		public deleteAllMessageListener(XiaoDongBaseActivity baseFragment) {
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
			// The clear-all result is cast to CBaseResult only, so no list comes back with it.
			CBaseResult baseResult = (CBaseResult) result;
			activity.showDelALLMsgResult(baseResult);
			super.onSuccess(result);
		}
	}

	private class DelMsgListener extends BaseResultListener {

		public DelMsgListener(XiaoDongBaseActivity baseFragment) {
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
			CBaseResult baseResult = (CBaseResult) result;
			// Deleting one message, like clearing them all, fetches the list again.
			activity.showDelALLMsgResult(baseResult);
			super.onSuccess(result);
		}
	}

	private class AgreeAttendTeamListener extends BaseResultListener {

		public AgreeAttendTeamListener(XiaoDongBaseActivity baseFragment) {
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
			CBaseResult cBaseResult = (CBaseResult) result;
			activity.showAgreeResult(cBaseResult, id);
			super.onSuccess(result);
		}
	}

	private class RejectListener extends BaseResultListener {

		public RejectListener(XiaoDongBaseActivity baseFragment) {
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
			CBaseResult cBaseResult = (CBaseResult) result;
			activity.showRejectResult(cBaseResult, id);
			super.onSuccess(result);
		}
	}
}
