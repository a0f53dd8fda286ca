/*
 * Requests the SDS_GET_ORDER_SUBMIT_SUCCESS action on a background thread and passes the non-null
 * COrderCodeResult from getResultWeb to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderCodeResult;

/**
 * 提交订单之后，返回的结果
 */
public class SDS_GET_ORDER_SUBMIT_SUCCESS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			COrderCodeResult cBaseResult = null;
			String url_map_action = "SDS_GET_ORDER_SUBMIT_SUCCESS";

			@Override
			public void run() {
				try {
					// Read as COrderCodeResult; an exception is reported as a failure.
					cBaseResult = (COrderCodeResult) getResultWeb(
							url_map_action, COrderCodeResult.class);
					// Success is reported whatever the reply's status flag; only a null reply is
					// skipped.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// An empty CBaseResult is sent, not a COrderCodeResult.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
