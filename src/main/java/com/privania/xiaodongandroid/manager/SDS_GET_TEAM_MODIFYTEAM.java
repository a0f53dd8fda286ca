/*
 * Fetches the SDS_GET_TEAM_MODIFYTEAM action off the calling thread and hands a non-null
 * CBaseResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/** 
* @ClassName: SDS_GET_TEAM_MODIFYTEAM 
* @Description: TODO(修改团队:SDS_GET_TEAM_MODIFYTEAM.) 
 */
public class SDS_GET_TEAM_MODIFYTEAM extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CBaseResult					cBaseResult			= null;
			
			String		url_map_action		= "SDS_GET_TEAM_MODIFYTEAM";
			
			@Override
			public void run()
			{
				try
				{
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// A null result or any caught exception ends the thread with no callback at
					// all.
					if (cBaseResult != null)
					{
						sendDataSuccess(cBaseResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
