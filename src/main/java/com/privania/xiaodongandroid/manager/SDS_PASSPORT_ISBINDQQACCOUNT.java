/*
 * Runs one request on a fresh thread each time onExecute is called. It asks getResultWeb for the
 * SDS_PASSPORT_ISBINDQQACCOUNT action as a CPassportResult and passes a non-null result to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.account.CPassportResult;

public class SDS_PASSPORT_ISBINDQQACCOUNT extends BaseManager{
	
	@Override
	public void onExecute() {		
		new Thread(){
			
			CPassportResult cPassportResult=null;
			String url_map_action="SDS_PASSPORT_ISBINDQQACCOUNT";
			
			@Override
			public void run() {
				
				try {
				    cPassportResult = (CPassportResult) getResultWeb(url_map_action,CPassportResult.class);
					// When the result is null, or the call throws, the thread ends and no callback
					// is sent.
					if (cPassportResult!=null) {
						sendDataSuccess(cPassportResult);
					}
				} catch (Exception e) {
					
				}
			}			
		}.start();
	}
}
