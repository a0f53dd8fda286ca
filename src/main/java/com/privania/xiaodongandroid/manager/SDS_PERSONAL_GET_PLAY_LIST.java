/*
 * Each onExecute call starts a thread that fetches the SDS_PERSONAL_GET_PLAY_LIST action as a
 * CPlayListResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.personal.CPlayListResult;

public class SDS_PERSONAL_GET_PLAY_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {

			CPlayListResult cPlayListResult = null;
			String url_map_action = "SDS_PERSONAL_GET_PLAY_LIST";

			@Override
			public void run() {
				try {
					cPlayListResult = (CPlayListResult) getResultWeb(url_map_action, CPlayListResult.class);
					// A null result or a thrown exception ends the thread with no callback.
					if (cPlayListResult != null) {
						sendDataSuccess(cPlayListResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
