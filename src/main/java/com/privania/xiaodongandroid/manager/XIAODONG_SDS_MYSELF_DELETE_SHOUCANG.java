/*
 * Runs the "XIAODONG_SDS_MYSELF_DELETE_SHOUCANG" request off the calling thread and passes any
 * non-null CBaseResult to sendDataSuccess; a null result sends no callback.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_MYSELF_DELETE_SHOUCANG extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_DELETE_SHOUCANG";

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
