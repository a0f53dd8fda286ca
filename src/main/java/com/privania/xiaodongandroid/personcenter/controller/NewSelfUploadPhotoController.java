/*
 * Sends personal-data edits for NewSelfInfomation, all under the same SDS_PERSONAL_EDIT_DATA
 * action, so the attached listener alone decides what the activity does next. DBPersonMessage
 * pairs the request with SendPicListener, which only calls the activity's no-argument showResult
 * on success. sendDate pairs it with EditMessageListener, which wraps the request in a progress
 * dialog and passes the CBaseResult to showEditResult.
 */
package com.privania.xiaodongandroid.personcenter.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_EDIT_DATA;
import com.privania.xiaodongandroid.personcenter.NewSelfInfomation;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPersonalDBParam;

/**
 * 个人信息：记下上传的头像、保存资料，都发SDS_PERSONAL_EDIT_DATA
 */
public class NewSelfUploadPhotoController {

	private NewSelfInfomation activity;

	public NewSelfUploadPhotoController(NewSelfInfomation activity) {
		this.activity = activity;
	}

	/** 头像上传后记到个人资料 */
	public void DBPersonMessage(CPersonalDBParam param) {
		ActionController.postDate(activity, SDS_PERSONAL_EDIT_DATA.class, param,
				new SendPicListener(activity));
	}

	/** 保存资料 */
	public void sendDate(CPersonalDBParam param) {
		ActionController.postDate(activity, SDS_PERSONAL_EDIT_DATA.class, param,
				new EditMessageListener(activity));
	}

	private class EditMessageListener extends BaseResultListener {

		public EditMessageListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// Passes true here, where the match and order controllers in this package pass false.
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			activity.showEditResult((CBaseResult) result);
			super.onSuccess(result);
		}
	}

	private class SendPicListener extends BaseResultListener {

		public SendPicListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		/**
		 * There is no onStart override, so recording the uploaded avatar runs without the progress
		 * dialog.
		 */
		@Override
		public void onSuccess(Object result) {
			activity.showResult();
			super.onSuccess(result);
		}
	}
}
