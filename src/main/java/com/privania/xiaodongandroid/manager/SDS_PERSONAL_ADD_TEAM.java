/*
 * Each onExecute call starts a thread that asks getResultWeb for the SDS_PERSONAL_ADD_TEAM action
 * as a CBaseResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_PERSONAL_ADD_TEAM extends BaseManager {

	@Override
	public void onExecute() {
		// Work happens off the calling thread. A thrown exception is reported through
		// sendDataFailure.
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_PERSONAL_ADD_TEAM";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// The failure callback carries a new CBaseResult built with its no-argument
					// constructor, so nothing from the exception reaches the caller.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
