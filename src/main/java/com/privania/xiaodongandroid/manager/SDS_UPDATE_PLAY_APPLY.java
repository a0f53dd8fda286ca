/*
 * Posts the SDS_UPDATE_PLAY_APPLY action on a background thread and hands a non-null CBaseResult
 * to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 
 * 申请加入队伍、退出比赛 、退出训练
 */
public class SDS_UPDATE_PLAY_APPLY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_UPDATE_PLAY_APPLY";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// There is no status check, so every non-null reply goes to the success
					// callback; null or an exception sends none.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

}
