/*
 * Requests a CXMyMatchResult for the action key "XIAODONG_SDS_MYSELF_MATCH_LIST" on a new thread
 * and hands any non-null result to sendDataSuccess, leaving any status check to the receiver.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXMyMatchResult;

public class XIAODONG_SDS_MYSELF_MATCH_LIST extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CXMyMatchResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_MATCH_LIST";

			@Override
			public void run() {
				try {
					cBaseResult = (CXMyMatchResult) getResultWeb(url_map_action,
							CXMyMatchResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
