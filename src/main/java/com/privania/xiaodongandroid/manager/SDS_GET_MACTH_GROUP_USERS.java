/*
 * Runs the SDS_GET_MACTH_GROUP_USERS action on a background thread, casting the getResultWeb reply
 * to ChatGroupUserResult and forwarding a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.chat.ChatGroupUserResult;

/**
 * 获取当前聊天组的用户
 */
public class SDS_GET_MACTH_GROUP_USERS extends BaseManager {

	@Override
	public void onExecute() {
		// Fields live in the anonymous thread, so each call keeps its own result.
		new Thread() {
			ChatGroupUserResult cBaseResult = null;
			String url_map_action = "SDS_GET_MACTH_GROUP_USERS";

			@Override
			public void run() {
				try {
					cBaseResult = (ChatGroupUserResult) getResultWeb(
							url_map_action, ChatGroupUserResult.class);
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
