/*
 * Fetches the SDS_GET_TIME_ABOUT_ME action on a new worker thread, casts it to CTimeNewsReuslt and
 * delivers a non-null result through sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.time.CTimeNewsReuslt;

/** 
* @ClassName: SDS_GET_TIME_ABOUT_ME 
* @Description: TODO(获取与我相关的动态:SDS_GET_TIME_ABOUT_ME.) 
 */
public class SDS_GET_TIME_ABOUT_ME extends BaseManager
{
	
	@Override
    public void onExecute()
	{
        new Thread(new Runnable()
        {
        	CTimeNewsReuslt cBaseResult = null;
        	
            String url_map_action = "SDS_GET_TIME_ABOUT_ME";
            
            @Override
            public void run()
            {
                // There is no try block here, so a failed cast or any unchecked exception from
                // getResultWeb escapes run() on the worker thread.
                cBaseResult = (CTimeNewsReuslt)getResultWeb(url_map_action, CTimeNewsReuslt.class);
                if (cBaseResult != null)
                {
                    sendDataSuccess(cBaseResult);
                }
                
            }
        }).start();
    }
}
