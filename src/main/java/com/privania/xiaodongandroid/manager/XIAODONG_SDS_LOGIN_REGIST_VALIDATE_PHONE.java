/*
 * Runs the "XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE" request off the calling thread and forwards
 * any non-null CBaseResult to sendDataSuccess, whether or not its status flag reports success.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
