/*
 * Sends a request to delete one picture for the team-pictures screen and reports the outcome as a
 * toast. getDate posts the parameter through ActionController with a DeletePicListener. The
 * listener shows a progress dialog at start; on success it removes the dialog and reads the
 * CBaseResult status.
 */
package com.privania.xiaodongandroid.find.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.team.TeamDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PLAY_SHOW;

import privania.vo.base.CBaseResult;
import privania.vo.base.play.CPlayReplyParam;

/**
 * 删除战队详情中的一张图片（按图片id）
 */
public class TeamDeletePicShowControler {

	private TeamDetailsActivity activity;

	public TeamDeletePicShowControler(TeamDetailsActivity activity) {
		this.activity = activity;
	}

	public void getDate(CPlayReplyParam params) {
		ActionController.postDate(activity, SDS_DELETE_PLAY_SHOW.class, params, new DeletePicListener(activity));
	}

	private class DeletePicListener extends BaseResultListener {

		public DeletePicListener(XiaoDongBaseActivity baseFragment) {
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
			// A true status shows a fixed success message; otherwise the result's info text is
			// shown. The picture grid is not changed here.
			activity.showToast(cBaseResult.isStatus() ? "删除图片成功！" : cBaseResult.getInfo());
			super.onSuccess(result);
		}
	}
}
