/*
 * Sends the SDS_GET_TEAM_AGREE_ATTEND_TEAM action on a background thread; a non-null CBaseResult
 * reaches sendDataSuccess, and an exception sends an empty CBaseResult to sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 允许加入战队
 */
public class SDS_GET_TEAM_AGREE_ATTEND_TEAM extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_GET_TEAM_AGREE_ATTEND_TEAM";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// Any non-null reply counts as success, whatever its status flag.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
