/*
 * Posts personal profile edits for MySelfInfoAcitivty. Both public methods use the same
 * SDS_PERSONAL_EDIT_DATA request class and differ only in parameter type and in the listener that
 * handles the reply. EditMessageListener removes the progress dialog and forwards the result to
 * showEditResult. SendPicListener calls the no-argument showResult.
 */
package com.privania.xiaodongandroid.myself.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_EDIT_DATA;
import com.privania.xiaodongandroid.myself.MySelfInfoAcitivty;

import privania.vo.base.CBaseResult;
import privania.vo.base.myself.CXMySelfParam;
import privania.vo.base.personal.CPersonalDBParam;

public class SelfUploadPhotoController {
	private MySelfInfoAcitivty activity;

	public SelfUploadPhotoController(MySelfInfoAcitivty _activity) {
		this.activity = _activity;
	}
	
	/**
	 * Takes a CPersonalDBParam, while sendDate takes a CXMySelfParam, yet both go through the same
	 * request class; only the listener tells the two replies apart.
	 */
	public void DBPersonMessage(CPersonalDBParam param){
		ActionController.postDate(activity,
				SDS_PERSONAL_EDIT_DATA.class, param,
				new SendPicListener(activity));
	}
	public void sendDate(CXMySelfParam param){
		ActionController.postDate(activity,
				SDS_PERSONAL_EDIT_DATA.class, param,
				new EditMessageListener(activity));
	}

	private class EditMessageListener extends BaseResultListener {
		public EditMessageListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// This passes true, while SendPicListener passes false; the flag's effect lies in the
			// activity.
			activity.showProgressDialog(true);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			
			// The cast runs before the dialog is removed, so a reply that is not a CBaseResult
			// throws with the dialog still showing.
			CBaseResult r = (CBaseResult) result;
				activity.removeProgressDialog();
				activity.showEditResult(r);
			super.onSuccess(result);
		}
	}
	
	private class SendPicListener extends BaseResultListener{

		public SendPicListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}
		@Override	
		public void onSuccess(Object result) {
			CBaseResult r = (CBaseResult) result;
				// This calls showResult, which takes no argument, so nothing from the reply
				// reaches the activity through this call.
				activity.showResult();
			super.onSuccess(result);
		}
	}
}
