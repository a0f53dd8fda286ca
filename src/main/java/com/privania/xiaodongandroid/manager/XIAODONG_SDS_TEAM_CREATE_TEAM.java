/*
 * Runs XIAODONG_SDS_TEAM_CREATE_TEAM on a background thread and forwards any non-null CBaseResult
 * to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 创建战队
 * 
 */
public class XIAODONG_SDS_TEAM_CREATE_TEAM extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_TEAM_CREATE_TEAM";
			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// This path never calls sendDataFailure, so callers must read the result's own
					// status.
					if (cBaseResult != null)
						sendDataSuccess(cBaseResult);
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
