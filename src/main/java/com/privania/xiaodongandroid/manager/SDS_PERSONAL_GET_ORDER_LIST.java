/*
 * Each onExecute call starts a thread that fetches the order list for SDS_PERSONAL_GET_ORDER_LIST.
 * A fresh result is stored as JSON in the local store under the same key, and the list is then
 * read back from that store before it is delivered.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.order.COrderListResult;

public class SDS_PERSONAL_GET_ORDER_LIST extends BaseManager{
	@Override
	public void onExecute() {
		new Thread(){
			COrderListResult result=null;
			String url_map_action="SDS_PERSONAL_GET_ORDER_LIST";
			@Override
			public void run() {				
				try {
			     result = (COrderListResult) getResultWeb(url_map_action,COrderListResult.class);
			     
			     // cache the fresh result, then deliver whatever the local cache holds
			     if (result!=null) {
					// The result is serialized with UtilGsonTransform, and the same key is later
					// used by getResultLocal to read it back.
					setResultLocal(url_map_action,UtilGsonTransform.toJson(result));
			     }
			     // This read happens even when the request returned null, so an earlier cached
			     // list can still be delivered.
			     result = (COrderListResult)getResultLocal(url_map_action, COrderListResult.class);
			     if (result!=null) {
					sendDataSuccess(result);
					// The thread pauses 1500 ms after delivery. Nothing else in run follows it.
					Thread.sleep(1500);
			     }
			     
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
