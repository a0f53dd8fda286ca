/*
 * Sends the SDS_UNION_TO_WEI_PAY order-payment action on a background thread; a non-null
 * COrderResult goes to sendDataSuccess, and its JSON is then kept under the action key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderResult;

/**
 * 
 * @Functional Description: 微信 订单支付
 */
public class SDS_UNION_TO_WEI_PAY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			COrderResult cOrderResult = null;
			String url_map_action = "SDS_UNION_TO_WEI_PAY";

			@Override
			public void run() {
				try {
					cOrderResult = (COrderResult) getResultWeb(url_map_action,
							COrderResult.class);
					if (cOrderResult != null) {
						sendDataSuccess(cOrderResult);
						// This is stored after the callback.
						setResultLocal(url_map_action, UtilGsonTransform.toJson(cOrderResult));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// An exception is reported as failure with a newly constructed CBaseResult,
					// while a null reply reports nothing.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
