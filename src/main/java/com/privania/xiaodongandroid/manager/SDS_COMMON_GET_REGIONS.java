/*
 * Loads the province, city and district list on a new thread and passes a non-null
 * CRegionListResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.common.CRegionListResult;

/**
 * 获得省市区接口
 */
public class SDS_COMMON_GET_REGIONS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CRegionListResult cRegionListResult = null;
			String url_map_action = "SDS_COMMON_GET_REGIONS";

			@Override
			public void run() {
				try {
					cRegionListResult = (CRegionListResult) getResultWeb(
							url_map_action, CRegionListResult.class);
					// A null result is dropped, and the empty catch drops any exception too.
					if (cRegionListResult != null) {
						sendDataSuccess(cRegionListResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();

	}

}
