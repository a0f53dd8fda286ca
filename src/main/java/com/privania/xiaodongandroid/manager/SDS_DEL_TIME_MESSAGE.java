/*
 * Issues the SDS_DEL_TIME_MESSAGE action on a background thread, parses the reply as CBaseResult
 * through getResultWeb, and passes it to sendDataSuccess when non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_DEL_TIME_MESSAGE extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DEL_TIME_MESSAGE";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// Any parsed reply goes to sendDataSuccess whatever its status flag.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
