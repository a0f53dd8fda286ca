/*
 * Fetches coach details on a new thread and passes a non-null CCoachResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.coach.CCoachResult;

/**
 *教练详情页
 */
public class SDS_COACH_GET_COACH_DETAIL extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CCoachResult cCoachResult = null;
			String url_map_action = "SDS_COACH_GET_COACH_DETAIL";

			@Override
			public void run() {
				try {
					cCoachResult = (CCoachResult) getResultWeb(url_map_action,
							CCoachResult.class);
					// A null result or any exception from the call or the cast produces no
					// callback.
					if (cCoachResult != null) {
						sendDataSuccess(cCoachResult);
					}
				} catch (Exception e) {

				}
			}

		}.start();
	}

}
