/*
 * Requests a CXFansListResult under the action key "XIAODONG_SDS_MYSELF_GUAZHU_PEOPLE" on a
 * background thread and sends any non-null result to sendDataSuccess, whatever its status flag
 * holds.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXFansListResult;

public class XIAODONG_SDS_MYSELF_GUAZHU_PEOPLE extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CXFansListResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_GUAZHU_PEOPLE";

			@Override
			public void run() {
				try {
					cBaseResult = (CXFansListResult) getResultWeb(url_map_action,
							CXFansListResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
