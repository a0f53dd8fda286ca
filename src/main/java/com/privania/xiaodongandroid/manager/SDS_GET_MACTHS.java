/*
 * Fetches the SDS_GET_MATCHS action on a background thread as a CXMatchsResult and routes it by
 * isStatus to sendDataSuccess or sendDataFailure; exceptions send an empty CBaseResult to
 * sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchsResult;

/**
 * 获取对抗列表的接口
 */
public class SDS_GET_MACTHS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CXMatchsResult cBaseResult = null;
			String url_map_action = "SDS_GET_MATCHS";

			@Override
			public void run() {
				try {
					cBaseResult = (CXMatchsResult) getResultWeb(
							url_map_action, CXMatchsResult.class);
					if (cBaseResult != null) {
						if(cBaseResult.isStatus()){
							sendDataSuccess(cBaseResult);
						}else{
							// A false status passes the parsed reply itself to sendDataFailure.
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
