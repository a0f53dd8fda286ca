/*
 * Fetches match tickets on a worker thread, sends a non-null CMatchTicketResult to
 * sendDataSuccess, then stores it as JSON through setResultLocal.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.match.CMatchTicketResult;

/**
 * 赛事门票接口
 */
public class SDS_COMPTITION_GET_TICKET extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CMatchTicketResult cMatchTicketResult = null;
			String url_map_action = "SDS_COMPTITION_GET_TICKET";

			@Override
			public void run() {
				try {
					cMatchTicketResult = (CMatchTicketResult) getResultWeb(
							url_map_action, CMatchTicketResult.class);
					if (cMatchTicketResult == null) {
						return;
					}
					sendDataSuccess(cMatchTicketResult);
					// The local copy is written only after success is sent, so a null result
					// stores nothing, and an exception while saving just prints its trace.
					setResultLocal(url_map_action,
							UtilGsonTransform.toJson(cMatchTicketResult));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}
}
