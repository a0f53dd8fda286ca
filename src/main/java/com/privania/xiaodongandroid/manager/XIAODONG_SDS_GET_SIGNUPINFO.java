/*
 * Runs the "XIAODONG_SDS_GET_SIGNUPINFO" request off the calling thread, parsing it as a
 * CXMatchSignUpDetaResult, and sends it to the success or failure callback according to
 * isStatus(); a null result sends nothing.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CXMatchSignUpDetaResult;

public class XIAODONG_SDS_GET_SIGNUPINFO extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CXMatchSignUpDetaResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_GET_SIGNUPINFO";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXMatchSignUpDetaResult) getResultWeb(url_map_action, CXMatchSignUpDetaResult.class);
					if (null != cBaseResult) {
						if (cBaseResult.isStatus()) {
							sendDataSuccess(cBaseResult);
						}else {
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}

}
