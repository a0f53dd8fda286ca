/*
 * Issues the SDS_GET_RETRIEVE_PWD action on its own thread; a non-null CBaseResult goes to
 * sendDataSuccess and an exception sends an empty CBaseResult to sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 找回密码
 */
public class SDS_GET_RETRIEVE_PWD extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_GET_RETRIEVE_PWD";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (cBaseResult != null) {
						// The status flag is not checked before success.
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
