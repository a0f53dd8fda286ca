/*
 * Requests the SDS_GET_ORDER_MANAGER_MSG_NUM action on a background thread, reads the reply as
 * CMsgCountResult through getResultWeb and sends a non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.personal.CMsgCountResult;

/**
 * 获取订单管理的消息数
 */
public class SDS_GET_ORDER_MANAGER_MSG_NUM extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CMsgCountResult cBaseResult = null;
			String url_map_action = "SDS_GET_ORDER_MANAGER_MSG_NUM";

			@Override
			public void run() {
				try {
					// A reply of another type makes the cast throw inside the try.
					cBaseResult = (CMsgCountResult) getResultWeb(
							url_map_action, CMsgCountResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
