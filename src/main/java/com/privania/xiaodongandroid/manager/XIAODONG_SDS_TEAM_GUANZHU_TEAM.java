/*
 * Runs XIAODONG_SDS_TEAM_GUANZHU_TEAM on a new thread and hands any non-null CBaseResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 关注战队
 * 
 */
public class XIAODONG_SDS_TEAM_GUANZHU_TEAM extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			// The key equals the class name and is the only argument besides the result class.
			String url_map_action = "XIAODONG_SDS_TEAM_GUANZHU_TEAM";
			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cBaseResult != null)
						sendDataSuccess(cBaseResult);
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
