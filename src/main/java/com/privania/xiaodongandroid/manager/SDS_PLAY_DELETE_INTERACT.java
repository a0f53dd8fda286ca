/*
 * Each onExecute call starts a thread that asks getResultWeb for the SDS_PLAY_DELETE_INTERACT
 * action as a CBaseResult. A non-null result is passed on.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_PLAY_DELETE_INTERACT  extends BaseManager{
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_PLAY_DELETE_INTERACT";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// A null result or an exception produces no callback.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
