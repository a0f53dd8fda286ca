/*
 * Each onExecute call starts a thread that fetches the SDS_PLAY_GET_APPLY_DETAIL action as a
 * CPlayApplyResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.play.CPlayApplyResult;

public class SDS_PLAY_GET_APPLY_DETAIL extends BaseManager {
	@Override
	public void onExecute() {

		new Thread() {
			CPlayApplyResult cPlayApplyResult = null;
			String url_map_action = "SDS_PLAY_GET_APPLY_DETAIL";

			@Override
			public void run() {
				try {
					cPlayApplyResult = (CPlayApplyResult) getResultWeb(url_map_action, CPlayApplyResult.class);
					if (cPlayApplyResult != null) {
						sendDataSuccess(cPlayApplyResult);
					}

				} catch (Exception e) {
					// On an exception only the stack trace is printed, and no failure callback is
					// sent.
					e.printStackTrace();
				}
			}
		}.start();

	}
}
