/*
 * Runs XIAODONG_SDS_TEAM_EDIT_TEAM on a new thread and passes any non-null CBaseResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 编辑战队
 * 
 */
public class XIAODONG_SDS_TEAM_EDIT_TEAM extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_TEAM_EDIT_TEAM";
			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// A false status still goes to sendDataSuccess, so the receiver has to check
					// isStatus.
					if (cBaseResult != null)
						sendDataSuccess(cBaseResult);
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
