/*
 * Sends the "XIAODONG_SDS_LOGIN_REGIST_MAIN" request on a background thread and hands any non-null
 * CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_LOGIN_REGIST_MAIN extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_LOGIN_REGIST_MAIN";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (null != cBaseResult) {
						// isStatus() is not checked here, so a reply reporting failure also
						// arrives through the success callback.
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
