/*
 * Fetches XIAODONG_SDS_TEAM_NEAR_TEAM as a CXTeamNearResult on a new thread and forwards any
 * non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.newteam.CXTeamNearResult;

/*
 * 附近战队
 *
 */
public class XIAODONG_SDS_TEAM_NEAR_TEAM extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXTeamNearResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_TEAM_NEAR_TEAM";
			public void run() 
			{
				try
				{
					// Only the action key goes to getResultWeb. A null result or an exception
					// produces no callback.
					cBaseResult=(CXTeamNearResult)getResultWeb(url_map_action,CXTeamNearResult.class);
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
