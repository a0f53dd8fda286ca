package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.chat.CAddNewFriendsResult;

/**
 * @Description:  查找好友
 */
public class XIAODONG_SDS_FINDUSER extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CAddNewFriendsResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_FINDUSER";

			@Override
			public void run() {
				// Any exception is reported through sendDataFailure.
				try {
					cBaseResult = (CAddNewFriendsResult) getResultWeb(
							url_map_action, CAddNewFriendsResult.class);
					if (cBaseResult != null) {
						// Status true goes to sendDataSuccess and false to sendDataFailure; a null
						// reply sends nothing.
						if (cBaseResult.isStatus()) {
							sendDataSuccess(cBaseResult);
						} else {
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}

}
