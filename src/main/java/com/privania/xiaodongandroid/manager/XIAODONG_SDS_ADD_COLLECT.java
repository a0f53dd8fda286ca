/*
 * Sends the SDS_ADD_COLLECT action on a background thread and passes a non-null CBaseResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * @Description: 收藏
 */
public class XIAODONG_SDS_ADD_COLLECT extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_ADD_COLLECT";

			@Override
			public void run() {
				// There is no try block, so an exception here escapes run and ends the thread.
				cBaseResult = getResultWeb(url_map_action,
						CBaseResult.class);
				if (cBaseResult != null) {
					sendDataSuccess(cBaseResult);
				}
			}
		}.start();
	}

}
