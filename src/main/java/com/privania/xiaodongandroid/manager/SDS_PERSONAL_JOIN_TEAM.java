/*
 * Each onExecute call starts a thread that asks getResultWeb for the SDS_PERSONAL_JOIN_TEAM action
 * as a CBaseResult. A non-null result is passed on.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_PERSONAL_JOIN_TEAM extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_PERSONAL_JOIN_TEAM";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// An exception prints its stack trace and the caller gets no callback.
					e.printStackTrace();	
				}
			}
		}.start();
	}
}
