/*
 * Starts a thread that requests the XIAODONG_SDS_MYSELF_MY_FANS action as a CXFansListResult and
 * reports it through sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXFansListResult;

public class XIAODONG_SDS_MYSELF_MY_FANS extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXFansListResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_MYSELF_MY_FANS";
			public void run() 
			{
				try
				{
					cBaseResult=(CXFansListResult)getResultWeb(url_map_action,CXFansListResult.class);
					// A null result or any exception ends the thread with no callback at all.
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
