/*
 * Fetches XIAODONG_SDS_TEAM_DETAIL_TEAM as a CXTeamDetailResult on a new thread and passes any
 * non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.newteam.CXTeamDetailResult;

/**
 * 战队详情
 *
 */
public class XIAODONG_SDS_TEAM_DETAIL_TEAM extends BaseManager
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXTeamDetailResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_TEAM_DETAIL_TEAM";
			public void run() 
			{
				try
				{
					// A cast mismatch throws into the empty catch, so nothing is reported.
					cBaseResult=(CXTeamDetailResult)getResultWeb(url_map_action,CXTeamDetailResult.class);
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
