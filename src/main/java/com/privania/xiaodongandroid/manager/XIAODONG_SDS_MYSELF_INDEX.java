/*
 * Runs the "XIAODONG_SDS_MYSELF_INDEX" request on a background thread, parses the reply as a
 * CXUserIndexResult and forwards any non-null result to sendDataSuccess without checking its
 * status.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXUserIndexResult;

public class XIAODONG_SDS_MYSELF_INDEX extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CXUserIndexResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_INDEX";

			@Override
			public void run() {
				try {
					cBaseResult = (CXUserIndexResult) getResultWeb(url_map_action,
							CXUserIndexResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
