/*
 * Runs XIAODONG_SDS_TEAM_DELETE_MEMBER on a new thread and hands any non-null CBaseResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 踢出战员
 * 
 */
public class XIAODONG_SDS_TEAM_DELETE_MEMBER extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_TEAM_DELETE_MEMBER";
			@Override
			public void run() {
				try {
					// Errors and null results give no callback, so a waiting caller hears nothing
					// from this manager.
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cBaseResult != null)
						sendDataSuccess(cBaseResult);
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
