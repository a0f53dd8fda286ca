/*
 * Fetches a CXMatchRecodeResult for the action key "XIAODONG_SDS_MATCH_GRADE" on a new thread and
 * passes any non-null result to sendDataSuccess; its status flag is never checked here, and
 * sendDataFailure is never called.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXMatchRecodeResult;

public class XIAODONG_SDS_MATCH_GRADE extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CXMatchRecodeResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MATCH_GRADE";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXMatchRecodeResult) getResultWeb(url_map_action, CXMatchRecodeResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
