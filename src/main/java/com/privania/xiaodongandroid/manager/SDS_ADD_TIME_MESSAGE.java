package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 *添加时光消息发布
 */
public class SDS_ADD_TIME_MESSAGE extends BaseManager {

	@Override
	public void onExecute() {
		// Runs off the calling thread; the result is delivered through sendDataSuccess, an error
		// through sendDataFailure.
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_ADD_TIME_MESSAGE";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// A null result produces no callback, and a parsed one always goes to success.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
