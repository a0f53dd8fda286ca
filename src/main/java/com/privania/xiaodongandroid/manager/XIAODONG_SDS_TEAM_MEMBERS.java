/*
 * Fetches XIAODONG_SDS_TEAM_MEMBERS as a CXTeamMemberResult on a new thread and forwards a
 * non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.newteam.CXTeamMemberResult;

/**
 * 战员
 *
 */
public class XIAODONG_SDS_TEAM_MEMBERS extends BaseManager
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXTeamMemberResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_TEAM_MEMBERS";
			public void run() 
			{
				try
				{
					cBaseResult=(CXTeamMemberResult)getResultWeb(url_map_action,CXTeamMemberResult.class);
					// A null result or an exception, including a failed cast, ends the thread with
					// no callback.
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
