/*
 * Fetches the SDS_GET_MACTH_INFO action on a new thread via getResultWeb, casts the reply to
 * CMacthHtmlResult and passes it to sendDataSuccess if non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CMacthHtmlResult;

/**
 * 获取对抗的详细信息
 */
public class SDS_GET_MACTH_INFO extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CMacthHtmlResult cBaseResult = null;
			String url_map_action = "SDS_GET_MACTH_INFO";

			@Override
			public void run() {
				try {
					cBaseResult = (CMacthHtmlResult) getResultWeb(
							url_map_action, CMacthHtmlResult.class);
					// A null reply produces no callback.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
