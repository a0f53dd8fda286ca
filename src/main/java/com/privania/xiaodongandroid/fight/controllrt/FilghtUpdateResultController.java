/*
 * Sends a play result for FilghtUploadResultActivity through ActionController, using the
 * SDS_UPDATE_PLAY_APPLY action. A progress dialog is shown when the request starts. On success the
 * dialog is removed, a confirmation toast appears and the activity's showSwitchActivity is called,
 * and the reply object itself is not read.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.FilghtUploadResultActivity;
import com.privania.xiaodongandroid.manager.SDS_UPDATE_PLAY_APPLY;

import privania.vo.base.play.CPlayReplyParam;

public class FilghtUpdateResultController {

	private FilghtUploadResultActivity activity;

	public FilghtUpdateResultController(FilghtUploadResultActivity launchFlight) {
		this.activity = launchFlight;
	}
    //上传赛果
	public void getDate(CPlayReplyParam param) {
		// The outcome is reported only through AddFriendListener's callbacks.
		ActionController.postDate(activity,
				SDS_UPDATE_PLAY_APPLY.class, param,
				new AddFriendListener(activity));
	}

    /**
     * Listener for the upload request, bound to the outer activity field.
     */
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
            // The dialog is dismissed before the toast and the activity switch, so it is gone
            // before showSwitchActivity runs.
            activity.removeProgressDialog();
            activity.showToast("赛果上传成功");
            activity.showSwitchActivity();
            super.onSuccess(result);
        }
    }
}
