/*
 * Sends the SDS_UPDATE_MACTH_SIGNUP action on a background thread and forwards a non-null
 * COrderResult reply to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.order.COrderResult;

/**
 * 
 * @Functional Description: 更新比赛报名
 */
public class SDS_UPDATE_MACTH_SIGNUP extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			COrderResult cBaseResult = null;
			String url_map_action = "SDS_UPDATE_MACTH_SIGNUP";

			@Override
			public void run() {
				try {
					cBaseResult = (COrderResult) getResultWeb(url_map_action,
							COrderResult.class);
					// The reply's status is not checked, so any non-null result counts as success;
					// a null reply or an exception sends nothing.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
