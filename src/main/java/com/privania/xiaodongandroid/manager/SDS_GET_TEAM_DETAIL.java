/*
 * Loads the SDS_GET_TEAM_DETAIL action on a new thread, casts the getResultWeb reply to
 * CTeamDetailResult and passes a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import android.util.Log;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CTeamDetailResult;

/**
 * 获取战队详情
 */
public class SDS_GET_TEAM_DETAIL extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CTeamDetailResult cPassportResult = null;
			String url_map_action = "SDS_GET_TEAM_DETAIL";

			@Override
			public void run() {
				try {
					cPassportResult = (CTeamDetailResult) getResultWeb(
							url_map_action, CTeamDetailResult.class);

					if (cPassportResult != null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {
					// Logs the exception with the action key as the Android log tag.
					Log.e(url_map_action, "Failed to load team details", e);
				}
			}
		}.start();
	}
}
