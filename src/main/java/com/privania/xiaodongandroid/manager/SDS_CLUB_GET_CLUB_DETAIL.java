/*
 * Loads club details on a worker thread, sends a non-null CClubResult to sendDataSuccess, then
 * stores it as JSON through setResultLocal under the same action key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.club.CClubResult;

/**
 * 俱乐部详情页
 */
public class SDS_CLUB_GET_CLUB_DETAIL extends BaseManager {

	@Override
	public void onExecute() {

		new Thread() {
			CClubResult cClubResult = null;
			String url_map_action = "SDS_CLUB_GET_CLUB_DETAIL";

			@Override
			public void run() {
				try {
					cClubResult = (CClubResult) getResultWeb(url_map_action,
							CClubResult.class);
					// 将结果储存到本地 缓存
					if (cClubResult == null)
						return;

					sendDataSuccess(cClubResult);
					// Storing runs after success is sent, so an exception while converting or
					// saving only prints its trace and cannot undo that callback.
					setResultLocal(url_map_action,
							UtilGsonTransform.toJson(cClubResult));// 本地存储

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}.start();

	}
}
