/*
 * Sends the match interaction request on a new thread and passes a non-null CPlayInteractResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.play.CPlayInteractResult;

/**
 * 赛事互动
 */
public class SDS_ADD_MACTH_INTERACT extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CPlayInteractResult cBaseResult = null;
			String url_map_action = "SDS_ADD_MACTH_INTERACT";

			@Override
			public void run() {
				try {
					// Both the call and the cast are inside the try, so any exception ends the
					// thread with no callback.
					cBaseResult = (CPlayInteractResult) getResultWeb(url_map_action,
							CPlayInteractResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();

	}

}
