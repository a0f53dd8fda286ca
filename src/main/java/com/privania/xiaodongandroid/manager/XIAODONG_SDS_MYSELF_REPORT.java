/*
 * Fetches XIAODONG_SDS_MYSELF_REPORT as a CBaseResult on a new thread and forwards any non-null
 * result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

public class XIAODONG_SDS_MYSELF_REPORT extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_MYSELF_REPORT";
			public void run() 
			{
				try
				{
					cBaseResult=getResultWeb(url_map_action,CBaseResult.class);
					// No status check is made here, so every non-null result counts as success.
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
