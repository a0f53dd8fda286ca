/*
 * Requests the SDS_UPLOAD_TEAM_PICLIST action on a background thread and passes a non-null
 * CTeamPicListResult reply to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CTeamPicListResult;

public class SDS_UPLOAD_TEAM_PICLIST extends BaseManager{
	@Override
	public void onExecute() {
		new Thread() {
			CTeamPicListResult cPassportResult = null;
			String url_map_action = "SDS_UPLOAD_TEAM_PICLIST";
			
			@Override
			public void run() {
				try {
					cPassportResult = (CTeamPicListResult) getResultWeb(url_map_action,
							CTeamPicListResult.class);
					// A null reply or a caught exception leaves the caller without any callback.
					if (cPassportResult != null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
