/*
 * On a fresh thread, requests the SDS_DEL_MACTH_INTERACT action via getResultWeb, reads the reply
 * as CBaseResult, and forwards any non-null reply to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 删除对抗互动
 */
public class SDS_DEL_MACTH_INTERACT extends BaseManager {

	@Override
	public void onExecute() {
		// onExecute returns before the request finishes.
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DEL_MACTH_INTERACT";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
