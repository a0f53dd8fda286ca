package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportResult;

public class SDS_PASSPORT_QQREGISTER extends BaseManager {

	@Override
	public void onExecute() {
		// Each onExecute starts a separate thread. If the call throws, a failure callback is sent
		// instead of the result.
		new Thread() {

			CPassportResult cPassportResult = null;
			String url_map_action = "SDS_PASSPORT_QQREGISTER";

			@Override
			public void run() {

				try {
					cPassportResult = (CPassportResult) getResultWeb(
							url_map_action, CPassportResult.class);
					if (cPassportResult != null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
