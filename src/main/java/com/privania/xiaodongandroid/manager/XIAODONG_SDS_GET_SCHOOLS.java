/*
 * Requests a CXCitySchoolsResult under the action key "SDS_GET_SCHOOLS" on a new thread and
 * reports it through sendDataSuccess when isStatus() is true, otherwise through sendDataFailure; a
 * null result triggers no callback.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CXCitySchoolsResult;

public class XIAODONG_SDS_GET_SCHOOLS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CXCitySchoolsResult cBaseResult = null;
			String url_map_action = "SDS_GET_SCHOOLS";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXCitySchoolsResult) getResultWeb(url_map_action, CXCitySchoolsResult.class);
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
