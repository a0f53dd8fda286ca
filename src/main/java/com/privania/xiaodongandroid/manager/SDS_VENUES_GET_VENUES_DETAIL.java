/*
 * Fetches the SDS_VENUES_GET_VENUES_DETAIL action as a CVenuesResult on a background thread and
 * forwards a non-null reply to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.venues.CVenuesResult;

/**
 * @Description: 场馆详情
 */
public class SDS_VENUES_GET_VENUES_DETAIL extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CVenuesResult cVenuesResult = null;
			String url_map_action = "SDS_VENUES_GET_VENUES_DETAIL";

			@Override
			public void run() {
				try {
					cVenuesResult = (CVenuesResult) getResultWeb(url_map_action,
							CVenuesResult.class);
					// Nothing is saved locally here; a null reply or an exception ends without a
					// callback.
					if (cVenuesResult != null) {
						sendDataSuccess(cVenuesResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

}
