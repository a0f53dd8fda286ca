/*
 * Sends the SDS_TEAM_DELETE_EXIT action on a new background thread and passes a non-null
 * CBaseResult reply to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 
 * 解散球队or退出球队
 */
public class SDS_TEAM_DELETE_EXIT extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_TEAM_DELETE_EXIT";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
						CBaseResult.class);
					// A null reply or a caught exception ends the thread without any callback.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

}
