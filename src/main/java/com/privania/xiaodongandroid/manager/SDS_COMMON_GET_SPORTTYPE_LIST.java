/*
 * Loads the list of further sport types on a new thread and passes a non-null CDdinfoListResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.common.CDdinfoListResult;

/**
 *更多运动类型 接口
 */
public class SDS_COMMON_GET_SPORTTYPE_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CDdinfoListResult cDdinfoListResult = null;
			String url_map_action = "SDS_COMMON_GET_SPORTTYPE_LIST";

			@Override
			public void run() {
				try {
					cDdinfoListResult = (CDdinfoListResult) getResultWeb(
							url_map_action, CDdinfoListResult.class);
					// Neither a null reply nor an exception thrown by the call or the cast reaches
					// the caller.
					if (cDdinfoListResult != null) {
						sendDataSuccess(cDdinfoListResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();

	}
}
