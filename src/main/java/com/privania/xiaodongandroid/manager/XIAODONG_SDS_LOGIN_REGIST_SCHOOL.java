/*
 * Requests a CSchoolResult for the action key "XIAODONG_SDS_LOGIN_REGIST_SCHOOL" on a background
 * thread and sends any non-null result to sendDataSuccess without checking its status.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.account.CSchoolResult;

public class XIAODONG_SDS_LOGIN_REGIST_SCHOOL extends BaseManager{

	@Override
	public void onExecute() {
		new Thread() {
			CSchoolResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_LOGIN_REGIST_SCHOOL";

			@Override
			public void run() {
				try {
					// If the returned object is not a CSchoolResult, the cast throws inside the
					// try block.
					cBaseResult = (CSchoolResult) getResultWeb(url_map_action,
							CSchoolResult.class);
					if (null != cBaseResult) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
