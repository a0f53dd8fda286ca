/*
 * Each onExecute call starts a thread that requests the SDS_PERSONAL_EDIT_DATA action as a
 * CBaseResult. It reports success or failure through the BaseManager callbacks.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_PERSONAL_EDIT_DATA extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			// This fixed key is the only thing that tells getResultWeb which action to resolve, so
			// the key must match the action's mapping.
			String url_map_action = "SDS_PERSONAL_EDIT_DATA";

			@Override
			public void run() {
				try {
					// Only a non-null result is delivered. An error is reported through
					// sendDataFailure.
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
