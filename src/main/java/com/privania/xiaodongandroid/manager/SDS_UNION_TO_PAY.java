package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderResult;

/**
 * 
 * @Functional Description: 订单支付
 */
public class SDS_UNION_TO_PAY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			COrderResult cOrderResult = null;
			String url_map_action = "SDS_UNION_TO_PAY";
			@Override
			public void run() {
				try {
					cOrderResult = (COrderResult) getResultWeb(url_map_action,
							COrderResult.class);
					// Only a status-true result is delivered and stored; a false status is reported
					// as a failure.
					if (cOrderResult != null && cOrderResult.isStatus()) {
						sendDataSuccess(cOrderResult);
						// This is written after the callback.
						setResultLocal(url_map_action, UtilGsonTransform.toJson(cOrderResult));
					} else {
						sendDataFailure(cOrderResult);
					}
				} catch (Exception e) {
					e.printStackTrace();
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}

}
