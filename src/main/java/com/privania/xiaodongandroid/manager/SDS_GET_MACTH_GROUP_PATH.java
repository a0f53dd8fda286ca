/*
 * Starts a thread that fetches the SDS_GET_MACTH_GROUP_PATH action through getResultWeb, casts it
 * to ChatGroupResult and delivers a non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.chat.ChatGroupResult;

/**
 * 获取聊天时，分组聊天的信息
 */
public class SDS_GET_MACTH_GROUP_PATH extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			ChatGroupResult cBaseResult = null;
			String url_map_action = "SDS_GET_MACTH_GROUP_PATH";

			@Override
			public void run() {
				try {
					cBaseResult = (ChatGroupResult) getResultWeb(
							url_map_action, ChatGroupResult.class);
					// Delivery does not depend on the reply's status flag.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
