/*
 * Starts a thread that hands the recommended-coach key, the result field and
 * CCoachListResult.class to pageCacheManager.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.coach.CCoachListResult;

/**
 *推荐的教练
 */
public class SDS_COACH_GET_COACH_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CCoachListResult cCoachListResult = null;
			String url_map_action = "SDS_COACH_GET_COACH_LIST";

			@Override
			public void run() {
				// The field is always null here, and no try surrounds this call.
				pageCacheManager(url_map_action, cCoachListResult,
						CCoachListResult.class);

			}
		}.start();

	}
}
