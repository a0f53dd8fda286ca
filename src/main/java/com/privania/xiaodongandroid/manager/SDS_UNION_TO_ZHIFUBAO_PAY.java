/*
 * Sends the SDS_UNION_TO_ZHIFUBAO_PAY order-payment action on a background thread, passes a
 * non-null COrderResult to sendDataSuccess and then saves it as JSON under the action key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderResult;

/**
 * 
 * @Functional Description: 支付宝 订单支付
 */
public class SDS_UNION_TO_ZHIFUBAO_PAY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			COrderResult cOrderResult = null;
			String url_map_action = "SDS_UNION_TO_ZHIFUBAO_PAY";

			@Override
			public void run() {
				try {
					cOrderResult = (COrderResult) getResultWeb(url_map_action,
							COrderResult.class);
					if (cOrderResult != null) {
						sendDataSuccess(cOrderResult);
						// This follows the callback.
						setResultLocal(url_map_action, UtilGsonTransform.toJson(cOrderResult));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Exceptions, including any from saving after the callback, lead to
					// sendDataFailure with a newly built CBaseResult; a null reply triggers no
					// callback.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
