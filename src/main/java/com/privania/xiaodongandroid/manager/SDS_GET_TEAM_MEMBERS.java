/*
 * Requests the SDS_GET_TEAM_MEMBERS action on a new thread, casting the getResultWeb reply to
 * CTeamMembersResult and passing a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CTeamMembersResult;

/**
 * 获取战队成员
 */
public class SDS_GET_TEAM_MEMBERS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CTeamMembersResult cPassportResult = null;
			String url_map_action = "SDS_GET_TEAM_MEMBERS";

			@Override
			public void run() {
				try {
					cPassportResult = (CTeamMembersResult) getResultWeb(
							url_map_action, CTeamMembersResult.class);

					if (cPassportResult != null) {
						// Success is sent whatever the reply's status flag.
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
