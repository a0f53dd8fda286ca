package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.common.CCodeResult;

/**
 *验证码验证接口
 */
public class SDS_COMMON_CODE_V extends BaseManager {

	@Override
	public void onExecute() {
		// Runs off the calling thread; the check result is delivered through sendDataSuccess, an
		// error through sendDataFailure.
		new Thread() {
			CCodeResult cCodeResult = null;
			String url_map_action = "SDS_COMMON_CODE_V";

			@Override
			public void run() {
				try {
					cCodeResult = (CCodeResult) getResultWeb(url_map_action,
							CCodeResult.class);
					// Success is sent for any parsed result, so callers must read its contents
					// themselves.
					if (cCodeResult != null) {
						sendDataSuccess(cCodeResult);
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();

	}
}
