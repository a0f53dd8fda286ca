package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * Each onExecute call starts a thread that fetches the SDS_PERSONL_INVITEFRIEND action as a
 * CBaseResult. A non-null result is passed to sendDataSuccess.
 */
public class SDS_PERSONL_INVITEFRIEND extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_PERSONL_INVITEFRIEND";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// An exception only prints its stack trace, with no callback to the caller.
					e.printStackTrace();
				}
			}
		}.start();
	}
}
