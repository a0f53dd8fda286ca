/*
 * Sends the SDS_VENUES_PAY_VENUES_PACKAGE payment action on a background thread and passes a
 * non-null COrderResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderResult;

/**
 * @Description: 支付场馆套餐
 */

public class SDS_VENUES_PAY_VENUES_PACKAGE extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			COrderResult cOrderResult = null;
			String url_map_action = "SDS_VENUES_PAY_VENUES_PACKAGE";

			@Override
			public void run() {
				// An exception is reported as a failure.
				try {
					cOrderResult = (COrderResult) getResultWeb(url_map_action,
							COrderResult.class);
					// No status check is made, and a null reply sends neither callback.
					if (cOrderResult != null) {
						sendDataSuccess(cOrderResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}

}
