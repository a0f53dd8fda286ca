/*
 * Each onExecute call starts a thread that fetches the SDS_PLAY_ADD_INTERACT action as a
 * CPlayInteractResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.play.CPlayInteractResult;

public class SDS_PLAY_ADD_INTERACT extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CPlayInteractResult cBaseResult = null;
			String url_map_action = "SDS_PLAY_ADD_INTERACT";

			@Override
			public void run() {
				try {
					cBaseResult = (CPlayInteractResult) getResultWeb(url_map_action, CPlayInteractResult.class);
					// A null result or a thrown exception ends the thread with no callback.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
