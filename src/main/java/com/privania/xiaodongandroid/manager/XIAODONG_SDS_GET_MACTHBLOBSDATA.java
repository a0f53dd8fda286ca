/*
 * Runs a request for the action key "XIAODONG_SDS_GET_MACTHBLOBSDATA" on a new background thread
 * and hands the parsed CXMatchBlobsResult to sendDataSuccess or sendDataFailure, chosen by its
 * isStatus() flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CXMatchBlobsResult;

public class XIAODONG_SDS_GET_MACTHBLOBSDATA extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CXMatchBlobsResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_GET_MACTHBLOBSDATA";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXMatchBlobsResult) getResultWeb(url_map_action, CXMatchBlobsResult.class);
					// A null result sends neither callback.
					if (null != cBaseResult) {
						if (cBaseResult.isStatus()) {
							sendDataSuccess(cBaseResult);
						}else {
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
