/*
 * Starts a background thread that hands the SDS_TEAM_GET_MYTEAM_LIST action and the
 * CMyTeamListResult type to the inherited pageCacheManager.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CMyTeamListResult;

/**
 * @Description: 获取我的球队列表
 */
public class SDS_TEAM_GET_MYTEAM_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CMyTeamListResult cTeamListResult = null;
			String url_map_action = "SDS_TEAM_GET_MYTEAM_LIST";

			@Override
			public void run() {
				// The field passed here is always null, since nothing assigns it before this call.
				pageCacheManager(url_map_action, cTeamListResult,
						CMyTeamListResult.class);
			}
		}.start();
	}

}
