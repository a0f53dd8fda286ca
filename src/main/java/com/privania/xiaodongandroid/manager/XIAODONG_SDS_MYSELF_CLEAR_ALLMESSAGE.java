/*
 * Runs the "XIAODONG_SDS_MYSELF_CLEAR_ALLMESSAGE" request on a new thread so onExecute returns at
 * once, then passes any non-null CBaseResult to sendDataSuccess without checking its status.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_MYSELF_CLEAR_ALLMESSAGE extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_CLEAR_ALLMESSAGE";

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
