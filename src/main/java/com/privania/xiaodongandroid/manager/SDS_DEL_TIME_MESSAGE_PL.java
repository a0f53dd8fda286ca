/*
 * Calls getResultWeb for the SDS_DEL_TIME_MESSAGE_PL action on its own thread and hands a non-null
 * CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_DEL_TIME_MESSAGE_PL extends BaseManager {

	@Override
	public void onExecute() {
		// Each onExecute call starts a new thread and a new request.
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DEL_TIME_MESSAGE_PL";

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
