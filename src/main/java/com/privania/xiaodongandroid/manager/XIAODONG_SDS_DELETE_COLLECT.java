/*
 * Sends the XIAODONG_SDS_DELETE_COLLECT action on a background thread and passes a non-null
 * CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * @Description: 取消收藏
 */
public class XIAODONG_SDS_DELETE_COLLECT extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CBaseResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_DELETE_COLLECT";
			public void run() {
				// With no exception handling, a throw here ends the thread uncaught.
				cBaseResult=getResultWeb(url_map_action, CBaseResult.class);
				if(cBaseResult!=null){
					sendDataSuccess(cBaseResult);
				}
			};
		}.start();
	}

}
