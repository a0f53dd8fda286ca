/*
 * Sends the SDS_GET_DELETE_TEAM action via getResultWeb on a new thread; a non-null CBaseResult
 * reaches sendDataSuccess whatever its status flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 删除战队
 */
public class SDS_GET_DELETE_TEAM extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_GET_DELETE_TEAM";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// An exception is reported through sendDataFailure.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// The empty CBaseResult marks that no reply was parsed.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
