/*
 * Fetches XIAODONG_SDS_MY_TEAMS as a CXMatchMyTeamsResult on a new thread and routes it by status
 * to sendDataSuccess or sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CXMatchMyTeamsResult;

/**
 * 我的战队
 *
 */
public class XIAODONG_SDS_MY_TEAMS extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXMatchMyTeamsResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_MY_TEAMS";
			public void run() 
			{
				try
				{
					cBaseResult=(CXMatchMyTeamsResult)getResultWeb(url_map_action,CXMatchMyTeamsResult.class);
					if(cBaseResult!=null)
					{
						// isStatus picks the callback, and both callbacks get the same object. A
						// null result or an exception sends neither.
						if(cBaseResult.isStatus())
							sendDataSuccess(cBaseResult);
						else
						{
							sendDataFailure(cBaseResult);
						}
					}
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
