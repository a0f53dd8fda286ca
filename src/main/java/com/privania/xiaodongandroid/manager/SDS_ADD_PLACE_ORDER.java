package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.order.COrderSubmitResult;

/**
 *创建场地预约订单
 */
public class SDS_ADD_PLACE_ORDER extends BaseManager {

	@Override
	public void onExecute() {
		// Runs off the calling thread; the submitted order result is delivered only through
		// sendDataSuccess.
		new Thread() {
			COrderSubmitResult cBaseResult = null;
			String url_map_action = "SDS_ADD_PLACE_ORDER";

			@Override
			public void run() {
				try {
					cBaseResult = (COrderSubmitResult) getResultWeb(
							url_map_action, COrderSubmitResult.class);
					// When no result is parsed, nothing is sent and the caller hears nothing.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();

	}

}
