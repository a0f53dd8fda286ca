/*
 * Sends the "XIAODONG_SDS_MATCH_REWARD" request on a background thread and hands any non-null
 * CBaseResult to sendDataSuccess, leaving any check of its status flag to the receiver.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_MATCH_REWARD extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MATCH_REWARD";			

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
