/*
 * Sends the "XIAODONG_SDS_INTERACT" request on a new thread, parses the reply as a
 * CXMatchCommentResult and passes it to sendDataSuccess or sendDataFailure by isStatus(); a null
 * result sends no callback.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CXMatchCommentResult;

public class XIAODONG_SDS_INTERACT extends BaseManager {


	@Override
	public void onExecute() {
		new Thread() {
			CXMatchCommentResult cBaseResult = null;
			String url_map_action = "XIAODONG_SDS_INTERACT";			

			@Override
			public void run() {
				try {
					cBaseResult = (CXMatchCommentResult) getResultWeb(url_map_action, CXMatchCommentResult.class);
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
