/*
 * Starts a thread that hands the recommended-club key, the result field and CClubListResult.class
 * to pageCacheManager.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.club.CClubListResult;

/**
 *推荐俱乐部列表
 */
public class SDS_CLUB_GET_CLUB_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CClubListResult cClubListResult = null;
			String url_map_action = "SDS_CLUB_GET_CLUB_LIST";

			@Override
			public void run() {

				// The field is still null when passed, so the class is the only type information
				// given.
				pageCacheManager(url_map_action, cClubListResult,
						CClubListResult.class);
			}

		}.start();
	}
}
