/*
 * Runs XIAODONG_SDS_TEAM_APPLY_STAR on a new thread and hands any non-null CBaseResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 邀请加入战队
 * 
 */
public class XIAODONG_SDS_TEAM_APPLY_STAR extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_TEAM_APPLY_STAR";
			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// Status is not checked, so a false status still arrives as success.
					// Exceptions end silently.
					if (cBaseResult != null)
						sendDataSuccess(cBaseResult);
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
