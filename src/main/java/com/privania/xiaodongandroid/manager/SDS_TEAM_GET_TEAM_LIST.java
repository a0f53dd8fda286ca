/*
 * Requests the SDS_TEAM_GET_TEAM_LIST action on a background thread and sends a non-null
 * CCTeamListResult reply to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CCTeamListResult;

/**
 * @Description: 获取球队列表
 */
public class SDS_TEAM_GET_TEAM_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CCTeamListResult cBaseResult = null;
			String url_map_action = "SDS_TEAM_GET_TEAM_LIST";

			@Override
			public void run() {
				try {
					cBaseResult = (CCTeamListResult) getResultWeb(
							url_map_action, CCTeamListResult.class);
					// A null reply skips the callback, and a caught exception sends none either.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
