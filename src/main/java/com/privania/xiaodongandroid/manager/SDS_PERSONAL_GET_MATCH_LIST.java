package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPMatchListResult;

public class SDS_PERSONAL_GET_MATCH_LIST extends BaseManager {
	@Override
	public void onExecute() {
		// The request runs on its own thread. The caller is told of a non-null result;
		// exceptions are logged and reported as a failure.
		new Thread() {

			CPMatchListResult cPMatchListResult = null;
			String url_map_action = "SDS_PERSONAL_GET_MATCH_LIST";

			@Override
			public void run() {
				try {
					cPMatchListResult = (CPMatchListResult) getResultWeb(url_map_action, CPMatchListResult.class);
					if (cPMatchListResult != null) {
						sendDataSuccess(cPMatchListResult);
					}
				} catch (Exception e) {
					e.printStackTrace();
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
