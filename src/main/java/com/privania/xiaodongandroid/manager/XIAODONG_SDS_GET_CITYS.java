/*
 * Requests the SDS_GET_CITYS action as a CXCitysResult on a background thread and reports it by
 * status: true goes to sendDataSuccess and false to sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXCitysResult;

public class XIAODONG_SDS_GET_CITYS extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CXCitysResult cBaseResult = null;
			String url_map_action = "SDS_GET_CITYS";

			@Override
			public void run() {
				try {
					cBaseResult = (CXCitysResult) getResultWeb(
							url_map_action, CXCitysResult.class);
					if (cBaseResult != null) {
						if (cBaseResult.isStatus()) {
							sendDataSuccess(cBaseResult);
						} else {
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					// An exception becomes a failure carrying a newly built CBaseResult, while a
					// null reply sends no callback.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}

}
