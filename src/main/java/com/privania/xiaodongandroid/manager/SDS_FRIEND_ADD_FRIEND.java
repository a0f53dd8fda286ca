/*
 * Requests the SDS_FRIEND_ADD_FRIEND action on a background thread and routes the CBaseResult by
 * its isStatus flag between sendDataSuccess and sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_FRIEND_ADD_FRIEND extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_FRIEND_ADD_FRIEND";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// A false status is a refused request and goes to sendDataFailure.
					if (cBaseResult != null) {
						if (cBaseResult.isStatus()) {
							sendDataSuccess(cBaseResult);
						} else {
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					// An exception yields a new empty CBaseResult, so failure handlers never
					// receive null from this path.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
