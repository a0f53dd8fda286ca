/*
 * Fetches SDS_INIT_GET_SPLASH on a new thread, delivers a non-null CBaseResult via
 * sendDataSuccess, then saves its JSON through setResultLocal under the same action key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.CBaseResult;

/** 
* @ClassName: SDS_INIT_GET_SPLASH 
* @Description: TODO(获取启动动画（服务器）) 
 */
public class SDS_INIT_GET_SPLASH extends BaseManager
{
	
	@Override
    public void onExecute()
	{
        Thread t1 = new Thread()
        {
			@Override
            public void run()
            {
				try
				{
					String url_map_action = "SDS_INIT_GET_SPLASH";
					CBaseResult cResult = getResultWeb(url_map_action, CBaseResult.class);
					if (cResult != null)
					{
						sendDataSuccess(cResult);
						// Runs after delivery, so a failure in toJson or setResultLocal is just
						// printed; the caller already has the result.
						setResultLocal(url_map_action, UtilGsonTransform.toJson(cResult));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
            };
        };
        t1.start();
    }
}
