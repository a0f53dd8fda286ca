/*
 * Posts the SDS_VENUE_ORDER_EVALUATE action on a background thread and forwards a non-null
 * CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * @Description: 场馆订单评价
 */

public class SDS_VENUE_ORDER_EVALUATE extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_VENUE_ORDER_EVALUATE";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// Any non-null reply counts as success; a null reply or an exception ends
					// silently.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

}
