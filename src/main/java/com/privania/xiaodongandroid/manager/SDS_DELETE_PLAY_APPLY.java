/*
 * Sends the request that clears a sign-up record on a new thread and passes a non-null CBaseResult
 * to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 清理报名记录
 */
public class SDS_DELETE_PLAY_APPLY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DELETE_PLAY_APPLY";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(
							url_map_action, CBaseResult.class);
					// 发送通知
					if (cBaseResult == null) {
						// Returning early on null, together with the empty catch, means the caller
						// hears nothing on either outcome.
						return;
					}
					sendDataSuccess(cBaseResult);

				} catch (Exception e) {
				}
			}
		}.start();

	}

}
