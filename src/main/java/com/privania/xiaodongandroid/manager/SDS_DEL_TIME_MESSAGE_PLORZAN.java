/*
 * Runs the SDS_DEL_TIME_MESSAGE_PLORZAN action on a background thread; a non-null CBaseResult goes
 * to sendDataSuccess and an exception goes to sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_DEL_TIME_MESSAGE_PLORZAN extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DEL_TIME_MESSAGE_PLORZAN";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// A new empty CBaseResult is sent because no reply was parsed.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
