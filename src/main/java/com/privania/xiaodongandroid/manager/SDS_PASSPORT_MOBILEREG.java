package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportResult;

public class SDS_PASSPORT_MOBILEREG extends BaseManager {

	@Override
	public void onExecute() {
		// Each onExecute starts a new thread for the call. Callers hear back with the result, or with
		// a failure when the call throws.
		new Thread() {
			CPassportResult cpassportResult = null;
			String url_map_action = "SDS_PASSPORT_MOBILEREG";

			@Override
			public void run() {
				try {
					cpassportResult = (CPassportResult) getResultWeb(url_map_action, CPassportResult.class);
					if (cpassportResult != null) {
						sendDataSuccess(cpassportResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
