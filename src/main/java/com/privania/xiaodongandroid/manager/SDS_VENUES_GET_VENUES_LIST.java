/*
 * Hands the SDS_VENUES_GET_VENUES_LIST action and the CVenuesListResult type to pageCacheManager
 * on a background thread.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.venues.CVenuesListResult;

/**
 * @Description: 获取场馆列表
 */
public class SDS_VENUES_GET_VENUES_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CVenuesListResult cVenuesListResult = null;
			String url_map_action = "SDS_VENUES_GET_VENUES_LIST";

			@Override
			public void run() {
				// The result field is still null when passed, as nothing assigns it first.
				pageCacheManager(url_map_action, cVenuesListResult,
						CVenuesListResult.class);
			}
		}.start();

	}

}
