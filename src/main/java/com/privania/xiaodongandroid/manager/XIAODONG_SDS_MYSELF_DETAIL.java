/*
 * Fetches a CXSelfInfoResult for the action key "XIAODONG_SDS_MYSELF_DETAIL" on a new thread and
 * hands any non-null result to sendDataSuccess, with no check of its status flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXSelfInfoResult;

public class XIAODONG_SDS_MYSELF_DETAIL extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CXSelfInfoResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_DETAIL";

			@Override
			public void run() {
				try {
					cBaseResult = (CXSelfInfoResult) getResultWeb(url_map_action,
							CXSelfInfoResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
