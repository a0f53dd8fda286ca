/*
 * Checks the app version on a new thread and passes a non-null CAppVersionResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.common.CAppVersionResult;

/**
 * 
 * 应用更新
 * 
 */
public class SDS_COMMON_GET_APP_VERSION extends BaseManager {

	@Override
	public void onExecute() {

		Thread t1 = new Thread() {
			@Override
			public void run() {
				try {
					// Unlike the other requests in this package, the key and the result are locals
					// inside run rather than fields of the thread.
					String url_map_action = "SDS_COMMON_GET_APP_VERSION";
					CAppVersionResult mCAppVersionResult = (CAppVersionResult) getResultWeb(
							url_map_action, CAppVersionResult.class);
					// 发送通知
					if (mCAppVersionResult == null) {
						// A null result returns with no notice, and an exception only prints its
						// trace.
						return;
					}
					sendDataSuccess(mCAppVersionResult);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		t1.start();
	}
}
