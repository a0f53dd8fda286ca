/*
 * Fetches a CXTeamNearResult for the action key "XIAODONG_SDS_MYSELF_GUAZHU_TEAM" on a new thread
 * and passes any non-null result to sendDataSuccess; a null result sends nothing.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.newteam.CXTeamNearResult;

public class XIAODONG_SDS_MYSELF_GUAZHU_TEAM extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CXTeamNearResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_MYSELF_GUAZHU_TEAM";

			@Override
			public void run() {
				try {
					cBaseResult = (CXTeamNearResult) getResultWeb(url_map_action,
							CXTeamNearResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
