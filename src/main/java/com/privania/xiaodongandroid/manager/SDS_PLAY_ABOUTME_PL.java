/*
 * Each onExecute call starts a thread that fetches the SDS_PLAY_ABOUTME_PL action as a
 * CAboutMePLResult. A non-null result is passed to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.fight.CAboutMePLResult;

public class SDS_PLAY_ABOUTME_PL extends BaseManager {

	@Override
	public void onExecute() {
		new Thread(){
			CAboutMePLResult cBaseResult=null;
			String url_map_action= "SDS_PLAY_ABOUTME_PL";
			
			@Override
			public void run() {				
				try {
					cBaseResult = (CAboutMePLResult) getResultWeb(url_map_action,CAboutMePLResult.class);
				
					// A null result or a thrown exception ends the thread silently.
					if (cBaseResult!=null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
					
				}
			}
		}.start();
	}
}
