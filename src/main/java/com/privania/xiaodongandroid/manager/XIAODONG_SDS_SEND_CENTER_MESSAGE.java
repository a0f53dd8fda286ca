/*
 * Sends the XIAODONG_SDS_SEND_CENTER_MESSAGE action on a new thread and passes any non-null
 * CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_SEND_CENTER_MESSAGE extends BaseManager
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult cBaseResult=null;
			final String url_map_action="XIAODONG_SDS_SEND_CENTER_MESSAGE";
			@Override
			public void run() 
			{
				try
				{
					cBaseResult=getResultWeb(url_map_action,CBaseResult.class);
					// A false status still reports success, and errors report nothing.
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){}
			}

		}.start();
	}
}
