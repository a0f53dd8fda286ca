/*
 * On a background thread, reads the SDS_GET_CITY_SHOW action through getResultWeb, casts the reply
 * to CPlayCItyMapResult and passes a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.play.CPlayCItyMapResult;

public class SDS_GET_CITY_SHOW extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CPlayCItyMapResult cPassportResult = null;
			String url_map_action = "SDS_GET_CITY_SHOW";

			@Override
			public void run() {
				try {
					// The cast assumes getResultWeb returns the class passed in.
					cPassportResult = (CPlayCItyMapResult) getResultWeb(
							url_map_action, CPlayCItyMapResult.class);
					
					if (cPassportResult != null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
