/*
 * Loads the SDS_GET_ORDER_MESSAGE_LIST action on a new thread as a CMsgCenterResult, sending a
 * non-null result to sendDataSuccess and any exception to sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CMsgCenterResult;

/**
 * 获取订单消息列表
 */
public class SDS_GET_ORDER_MESSAGE_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CMsgCenterResult cBaseResult = null;
			String url_map_action = "SDS_GET_ORDER_MESSAGE_LIST";

			@Override
			public void run() {
				try {
					cBaseResult = (CMsgCenterResult) getResultWeb(
							url_map_action, CMsgCenterResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// Failure carries an empty CBaseResult rather than a CMsgCenterResult, so
					// handlers should not cast it.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
