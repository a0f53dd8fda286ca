/*
 * Fetches the SDS_GET_TIME_ABOUT_ME_NUMBER action on a new worker thread as a CFindMainResult and
 * delivers it through sendDataSuccess when non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.CFindMainResult;

/** 
* @ClassName: SDS_GET_TIME_ABOUT_ME_NUMBER 
* @Description: TODO(与我相关的未读消息数SDS_GET_TIME_ABOUT_ME_NUMBER.) 
 */
public class SDS_GET_TIME_ABOUT_ME_NUMBER extends BaseManager
{
	
	@Override
    public void onExecute()
	{
        new Thread(new Runnable()
        {
        	CFindMainResult cBaseResult = null;
        	
            String url_map_action = "SDS_GET_TIME_ABOUT_ME_NUMBER";
            
            @Override
            public void run()
            {
                // Without a try block, a ClassCastException or other unchecked exception here is
                // not caught inside run(); a null result just skips delivery.
                cBaseResult = (CFindMainResult)getResultWeb(url_map_action, CFindMainResult.class);
                if (cBaseResult != null)
                {
                    sendDataSuccess(cBaseResult);
                }
                
            }
        }).start();
    }
}
