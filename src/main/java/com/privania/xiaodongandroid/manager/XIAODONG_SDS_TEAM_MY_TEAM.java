/*
 * Fetches XIAODONG_SDS_TEAM_MY_TEAM as a CXTeamNearResult on a new thread and passes a non-null
 * result to sendDataSuccess. The near-team action uses the same type.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.newteam.CXTeamNearResult;

/**
 * 我的战队
 * 
 * 
 */
public class XIAODONG_SDS_TEAM_MY_TEAM extends BaseManager
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXTeamNearResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_TEAM_MY_TEAM";
			public void run() 
			{
				try
				{
					cBaseResult=(CXTeamNearResult)getResultWeb(url_map_action,CXTeamNearResult.class);
					// Errors end silently.
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
