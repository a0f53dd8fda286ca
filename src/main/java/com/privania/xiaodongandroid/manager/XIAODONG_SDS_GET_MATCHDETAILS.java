/*
 * Fetches a CXMatchDetailsResult for the action key "SDS_GET_MATCHDETAILS" on a background thread,
 * so onExecute returns at once, then routes the result to sendDataSuccess or sendDataFailure by
 * its status flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchDetailsResult;

public class XIAODONG_SDS_GET_MATCHDETAILS extends BaseManager {


	@Override
	public void onExecute() {
		new Thread() {
			CXMatchDetailsResult cBaseResult = null;
			String url_map_action = "SDS_GET_MATCHDETAILS";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXMatchDetailsResult) getResultWeb(url_map_action, CXMatchDetailsResult.class);
					if (null != cBaseResult) {
						if (cBaseResult.isStatus()) {
							sendDataSuccess(cBaseResult);
						}else {
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					// Any exception still yields a failure callback, carrying a fresh CBaseResult
					// rather than the typed details result.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}

}
