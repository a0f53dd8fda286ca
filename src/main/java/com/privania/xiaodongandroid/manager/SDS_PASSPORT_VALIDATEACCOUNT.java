/*
 * Each onExecute call starts a thread that fetches the SDS_PASSPORT_VALIDATEACCOUNT action as a
 * plain CBaseResult. It reports success for a non-null result and failure for an exception.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_PASSPORT_VALIDATEACCOUNT extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_PASSPORT_VALIDATEACCOUNT";

			@Override
			public void run() {
				try {
					// Any exception from the call is reported through sendDataFailure.
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// A null result takes neither branch, so the caller hears nothing and the
					// thread just ends.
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
