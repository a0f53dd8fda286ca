/*
 * Sends the SDS_DEL_MACTH_SIGNUP action through getResultWeb on a new thread, expecting a
 * CBaseResult, and reports a non-null reply via sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_DEL_MACTH_SIGNUP extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_DEL_MACTH_SIGNUP";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// Only a non-null reply reaches sendDataSuccess.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
