/*
 * Sends the "XIAODONG_SDS_MYSELF_MATCH_READ_STATUS" request off the calling thread and passes any
 * non-null CBaseResult to sendDataSuccess, even when its status flag reports failure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_MYSELF_MATCH_READ_STATUS extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_MATCH_READ_STATUS";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
