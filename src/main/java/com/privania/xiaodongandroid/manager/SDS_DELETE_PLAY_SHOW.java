/*
 * Starts a background thread that fetches the SDS_DELETE_PLAY_SHOW action through getResultWeb as
 * a CBaseResult and passes a non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 删除图片
 */
public class SDS_DELETE_PLAY_SHOW extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cPassportResult = null;
			String url_map_action = "SDS_DELETE_PLAY_SHOW";

			@Override
			public void run() {
				try {
					cPassportResult = getResultWeb(
							url_map_action, CBaseResult.class);
					
					// A null result triggers no callback.
					if (cPassportResult != null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
