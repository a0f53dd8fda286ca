/*
 * Sends the batch restore of deleted sign-up records on a new thread and reports a non-null
 * CBaseResult through sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 
 * 批量恢复误删的 报名记录
 * 
 */
public class SDS_DELETE_PLAY_REAPPLYS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DELETE_PLAY_REAPPLYS";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// Without a non-null result nothing is sent, and the empty catch hides any
					// exception.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();

	}
}
