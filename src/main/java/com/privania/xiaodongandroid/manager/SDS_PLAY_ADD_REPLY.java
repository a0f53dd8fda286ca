/*
 * Each onExecute call starts a thread that asks getResultWeb for the SDS_PLAY_ADD_REPLY action as
 * a CBaseResult. A non-null result is passed on.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_PLAY_ADD_REPLY extends BaseManager {

	@Override
	public void onExecute() {
		new Thread(){
			CBaseResult cBaseResult = null;
			String url_map_action = "SDS_PLAY_ADD_REPLY";
			
			@Override
			public void run() {
				
				try {
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					if(cBaseResult != null){
						
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					// The stack trace is printed, and the caller gets no callback.
					e.printStackTrace();
				}
			}
		}.start();
	}

}
