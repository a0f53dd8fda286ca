/*
 * Sends the XIAODONG_SDS_CHECK_VERTIFICATION_CODE action on a background thread and forwards a
 * non-null CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_CHECK_VERTIFICATION_CODE extends BaseManager{

	@Override
	public void onExecute() {
		
		new Thread(){
			CBaseResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_CHECK_VERTIFICATION_CODE";
			public void run() {
				try {
					cBaseResult=getResultWeb(url_map_action,CBaseResult.class);
					// The status is not inspected, so a false result still goes to the success
					// callback.
					if(cBaseResult!=null){
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {
				}
			};
		}.start();
	}

}
