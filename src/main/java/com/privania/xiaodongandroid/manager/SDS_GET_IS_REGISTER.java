package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 检测是否已经注册过信息
 */
public class SDS_GET_IS_REGISTER extends BaseManager {

	@Override
	public void onExecute() {
		// Runs asynchronously; the answer comes back through sendDataSuccess (an error through
		// sendDataFailure), not a return value.
		new Thread() {
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_GET_IS_REGISTER";

			@Override
			public void run() {
				try {
					cBaseResult = getResultWeb(url_map_action,
							CBaseResult.class);
					// Status is not checked, so any non-null reply goes to sendDataSuccess.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
