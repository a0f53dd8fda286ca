/*
 * Starts a thread that asks getResultWeb for a CBaseResult under the SDS_ADD_RECORD key and
 * reports it through sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 添加活动记录接口
 */
public class SDS_ADD_RECORD extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_ADD_RECORD";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// A null result sends nothing, and the empty catch means an exception sends
					// nothing either.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
