/*
 * Each onExecute call starts a thread that fetches the SDS_PERSONAL_GET_DATA action as a
 * CPersonalResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.personal.CPersonalResult;

public class SDS_PERSONAL_GET_DATA extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {

			CPersonalResult cPersonalResult = null;
			String url_map_action = "SDS_PERSONAL_GET_DATA";

			@Override
			public void run() {
				try {
					cPersonalResult = (CPersonalResult) getResultWeb(url_map_action, CPersonalResult.class);					
					// Both a null result and a thrown exception end the thread with no callback.
					if (cPersonalResult != null) {
						sendDataSuccess(cPersonalResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}

}
