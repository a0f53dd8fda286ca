/*
 * Fetches the SDS_GET_SIGNUP_DETAIL action through getResultWeb on a new thread, casts the reply
 * to COrderSignUpResult and forwards a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.order.COrderSignUpResult;

public class SDS_GET_SIGNUP_DETAIL extends BaseManager {

	@Override
	public void onExecute() {
		// sendDataSuccess is called from this worker thread, not the caller's.
		new Thread() {
			COrderSignUpResult cPassportResult = null;
			String url_map_action = "SDS_GET_SIGNUP_DETAIL";

			@Override
			public void run() {
				try {
					cPassportResult = (COrderSignUpResult) getResultWeb(
							url_map_action, COrderSignUpResult.class);
					
					if (cPassportResult != null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
