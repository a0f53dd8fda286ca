package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderSubmitResult;

/**
 *创建场地预约订单
 */
public class SDS_ADD_PLACE_ORDER extends BaseManager {

	@Override
	public void onExecute() {
		// Runs off the calling thread; the submitted order result is delivered through
		// sendDataSuccess, an error through sendDataFailure.
		new Thread() {
			COrderSubmitResult cBaseResult = null;
			String url_map_action = "SDS_ADD_PLACE_ORDER";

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
