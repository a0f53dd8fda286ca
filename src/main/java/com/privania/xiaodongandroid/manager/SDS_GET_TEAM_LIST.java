/*
 * Fetches the SDS_GET_TEAM_LIST action on a background thread, casts the getResultWeb reply to
 * CPlayCItyMapResult and hands a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.play.CPlayCItyMapResult;

public class SDS_GET_TEAM_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CPlayCItyMapResult cPassportResult = null;
			String url_map_action = "SDS_GET_TEAM_LIST";

			@Override
			public void run() {
				try {
					// Parsed into the same CPlayCItyMapResult type that SDS_GET_CITY_SHOW uses.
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
