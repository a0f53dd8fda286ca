/*
 * Runs the "XIAODONG_SDS_LOGIN_REGIST_REPEAT_PASSWORD" request on a new thread and passes any
 * non-null CBaseResult to sendDataSuccess, whatever its status flag holds, leaving that check to
 * the receiver.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_LOGIN_REGIST_REPEAT_PASSWORD extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_LOGIN_REGIST_REPEAT_PASSWORD";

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
