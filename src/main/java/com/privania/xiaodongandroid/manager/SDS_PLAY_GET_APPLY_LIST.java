/*
 * Each onExecute call starts a thread that fetches the SDS_PLAY_GET_APPLY_LIST action as a
 * CPlayApplyListResult. A non-null result is delivered first and then stored locally as JSON under
 * the same key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.play.CPlayApplyListResult;

public class SDS_PLAY_GET_APPLY_LIST extends BaseManager{
      @Override
	public void onExecute() {
    	  
    	  new Thread(){
        	  CPlayApplyListResult cPlayApplyListResult=null;
              String url_map_action="SDS_PLAY_GET_APPLY_LIST";
              
			@Override
			public void run() {			
				try {
					cPlayApplyListResult=(CPlayApplyListResult) getResultWeb(url_map_action, CPlayApplyListResult.class);
					if (cPlayApplyListResult!=null) {
						sendDataSuccess(cPlayApplyListResult);
						// Caching runs after delivery, so a callback may run before the cache
						// holds the list. If sendDataSuccess throws, this line is skipped.
						setResultLocal(url_map_action, UtilGsonTransform.toJson(cPlayApplyListResult));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
    	 
      }
}
