package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderSubmitResult;

/**
 * 创建场馆套餐预约订单
 */
public class SDS_ADD_VENUES_PACKAGE extends BaseManager {

	@Override
	public void onExecute() {
		// Runs off the calling thread; the package order result is delivered through
		// sendDataSuccess, an error through sendDataFailure.
		new Thread() {
			COrderSubmitResult cBaseResult = null;
			String url_map_action = "SDS_ADD_VENUES_PACKAGE";

			@Override
			public void run() {
				try {
					cBaseResult = (COrderSubmitResult) getResultWeb(
							url_map_action, COrderSubmitResult.class);
					// A reply that can't be read fails the cast and is reported as a failure.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
