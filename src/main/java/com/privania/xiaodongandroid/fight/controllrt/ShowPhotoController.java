/*
 * Posts a request to delete a shared photo for ShowPhotoActivity and reports the outcome. The
 * listener shows a progress dialog when the request starts. On success it removes the dialog and
 * toasts a deletion message, then passes the result, cast to CBaseResult, to the base listener.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.ShowPhotoActivity;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PLAY_SHOW;

import privania.vo.base.CBaseResult;
import privania.vo.base.play.CPlayReplyParam;

public class ShowPhotoController {
	private ShowPhotoActivity activity;
	
	public ShowPhotoController (ShowPhotoActivity launchFlight){
		activity = launchFlight;
	}
	
	/**
	 * Sends the SDS_DELETE_PLAY_SHOW action with params; this is the only request the controller
	 * makes.
	 */
	public void getDate(CPlayReplyParam params){
		ActionController.postDate(activity, SDS_DELETE_PLAY_SHOW.class, params, new AddFriendListener(activity));
	}
	
	private class AddFriendListener extends BaseResultListener {

		public AddFriendListener(XiaoDongBaseActivity baseFragment) {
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
			activity.showToast("删除晒图成功！");
			super.onSuccess((CBaseResult) result);
		}
	}

}
