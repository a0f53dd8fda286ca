/*
 * Sends the notice delete request on a new thread and reports a non-null CBaseResult through
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 删除通知
 */
public class SDS_DELETE_PLAY_REPLY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DELETE_PLAY_REPLY";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// A null result or any exception leaves the caller with no callback.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();

	}
}
