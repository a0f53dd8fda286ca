/*
 * Fetches the SDS_VENUES_GET_VENUES_PACKAGE_DETAIL action as a CVenuesPackageResult on a
 * background thread, sends a non-null reply to sendDataSuccess and then stores it as JSON under
 * the action key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.venues.CVenuesPackageResult;

/**
 * @Description: 获取场馆套餐详情
 */
public class SDS_VENUES_GET_VENUES_PACKAGE_DETAIL extends BaseManager {

	@Override
	public void onExecute() {
		Thread t1 = new Thread() {

			@Override
			public void run() {
				try {
					// The action name and the result are locals of run, not fields of the thread.
					String url_map_action = "SDS_VENUES_GET_VENUES_PACKAGE_DETAIL";
					CVenuesPackageResult result = (CVenuesPackageResult) getResultWeb(
							url_map_action, CVenuesPackageResult.class);
					if (result != null ) {
						sendDataSuccess(result);
						setResultLocal(url_map_action,UtilGsonTransform.toJson(result));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		t1.start();
	}
}
