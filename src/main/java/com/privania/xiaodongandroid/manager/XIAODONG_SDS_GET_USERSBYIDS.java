/*
 * Fetches a CXfriendsResult for the action key "XIAODONG_SDS_GET_USERSBYIDS" on a background
 * thread, then calls sendDataSuccess when its status flag is set and sendDataFailure otherwise;
 * null produces no callback.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.personal.CXfriendsResult;

public class XIAODONG_SDS_GET_USERSBYIDS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CXfriendsResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_GET_USERSBYIDS";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXfriendsResult) getResultWeb(url_map_action, CXfriendsResult.class);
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
