package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.personal.CPMatchListResult;

public class SDS_PERSONAL_GET_MATCH_LIST extends BaseManager {
	@Override
	public void onExecute() {
		// The request runs on its own thread. The caller is told only of a non-null result;
		// exceptions end the thread silently.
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

				}
			}
		}.start();
	}
}
