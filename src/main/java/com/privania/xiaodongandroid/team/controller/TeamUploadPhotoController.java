/*
 * Sends personal-edit requests for the team creation screen and routes each reply back to that
 * screen. Both public methods post the given parameters to the same SDS_PERSONAL_EDIT_DATA action
 * through ActionController and differ only in their listener. DBPersonMessage ends in the
 * activity's showResult, while sendDate passes the reply to showEditResult. Each listener opens a
 * progress dialog when the request starts, before handing on to BaseResultListener.
 */
package com.privania.xiaodongandroid.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_EDIT_DATA;
import com.privania.xiaodongandroid.team.TeamCreateActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPersonalDBParam;

/**
 * 上传图片请求接口
 */
public class TeamUploadPhotoController {
	private TeamCreateActivity activity;

	public TeamUploadPhotoController(TeamCreateActivity activity) {
		super();
		this.activity = activity;
	}


	public void DBPersonMessage(CPersonalDBParam params) {
		ActionController.postDate(activity, SDS_PERSONAL_EDIT_DATA.class, params, new SendPicListener(activity));
	}

	public void sendDate(CPersonalDBParam params) {
		ActionController.postDate(activity, SDS_PERSONAL_EDIT_DATA.class, params, new EditMessageListener(activity));
	}

	private class EditMessageListener extends BaseResultListener {

		public EditMessageListener(XiaoDongBaseActivity activity) {
			super(activity);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The cast assumes the reply is a CBaseResult; a reply of any other type throws
			// ClassCastException before the screen is updated.
			CBaseResult cBaseResult = (CBaseResult) result;
			activity.showEditResult(cBaseResult);
			super.onSuccess(result);
		}
	}

	private class SendPicListener extends BaseResultListener {

		public SendPicListener(XiaoDongBaseActivity activity) {
			super(activity);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}
		
		@Override
		public void onSuccess(Object result) {
			CBaseResult baseresult = (CBaseResult) result;
			activity.showResult();
			super.onSuccess(result);
		}

	}
}
