/*
 * Sends the time-message like request on a new thread and routes the CTimeAddNewsResult by its
 * status flag: a set flag goes to sendDataSuccess, a clear one to sendDataFailure with the same
 * object.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.find.time.CTimeAddNewsResult;

/**
 *时光点赞
 */
public class SDS_ADD_TIME_MESSAGE_PLORZAN extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CTimeAddNewsResult cBaseResult = null;
			String url_map_action = "SDS_ADD_TIME_MESSAGE_PLORZAN";

			@Override
			public void run() {
				try {
					cBaseResult = (CTimeAddNewsResult) getResultWeb(
							url_map_action, CTimeAddNewsResult.class);
					// A null result returns with no callback, while an exception sends failure
					// with a new, empty CBaseResult.
					if (cBaseResult == null)
						return;
					if (cBaseResult.isStatus()) {
						sendDataSuccess(cBaseResult);
					} else {
						sendDataFailure(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}

			}

		}.start();
	}
}
