/*
 * Requests a verification code on a new thread and reports a non-null CBaseResult through
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 *获取验证码接口
 * 
 */
public class SDS_COMMON_GET_CODE extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult caseResult = null;
			String url_map_action = "SDS_COMMON_GET_CODE";

			@Override
			public void run() {
				try {
					caseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// The catch is empty, so a failed request or a null reply leaves the caller
					// without any callback.
					if (caseResult != null) {
						sendDataSuccess(caseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();

	}
}
