/*
 * Runs the "XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT" request on a background thread and forwards
 * any non-null CBaseResult to sendDataSuccess, with no check of its status flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_MESSAGE_AGREE_REJECT";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
