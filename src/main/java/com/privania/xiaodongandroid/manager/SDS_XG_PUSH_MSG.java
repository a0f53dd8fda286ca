/*
 * Sends the SDS_XG_PUSH_MSG action on a background thread and routes a non-null CBaseResult by its
 * status.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class SDS_XG_PUSH_MSG extends BaseManager{

	@Override
	public void onExecute() {
		new Thread(){
			CBaseResult cBaseResult=null;
			String url_map_action="SDS_XG_PUSH_MSG";
			public void run() {
				try {
					cBaseResult=getResultWeb(url_map_action, CBaseResult.class);
					if(cBaseResult!=null){
						// A true status calls sendDataSuccess and a false one calls
						// sendDataFailure; a null reply or an exception calls neither.
						if(cBaseResult.isStatus()){
							sendDataSuccess(cBaseResult);
						}else{
							sendDataFailure(cBaseResult);
						}
					}
				} catch (Exception e) {
				}
			};
		}.start();
	}

}
