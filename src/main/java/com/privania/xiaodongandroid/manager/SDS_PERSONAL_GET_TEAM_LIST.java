/*
 * Each onExecute call starts a thread that fetches the SDS_PERSONAL_GET_TEAM_LIST action as a
 * CTeamListResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.personal.CTeamListResult;

public class SDS_PERSONAL_GET_TEAM_LIST extends BaseManager {
	@Override
	public void onExecute() {
		new Thread() {
			CTeamListResult cTeamListResult = null;
			String url_map_action = "SDS_PERSONAL_GET_TEAM_LIST";

			@Override
			public void run() {
				try {
					cTeamListResult = (CTeamListResult) getResultWeb(url_map_action, CTeamListResult.class);
					if (cTeamListResult != null) {
						sendDataSuccess(cTeamListResult);
					}
				} catch (Exception e) {
					// Only the stack trace is printed, and no failure callback follows.
					e.printStackTrace();
				}
			}
		}.start();
	}
}
