/*
 * Fetches XIAODONG_SDS_TEAM_FANS as a CXFansListResult on a new thread and sends a non-null result
 * to sendDataSuccess. It uses the same type as the personal fans action.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXFansListResult;

/**
 * 粉丝列表
 *
 */
public class XIAODONG_SDS_TEAM_FANS extends BaseManager
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXFansListResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_TEAM_FANS";
			public void run() 
			{
				try
				{
					// Exceptions are dropped without a callback.
					cBaseResult=(CXFansListResult)getResultWeb(url_map_action,CXFansListResult.class);
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
