/*
 * Fetches SDS_MATCH_GET_MATCH_TOSIGN_TEAM on a new thread as a COrderResult and delivers a
 * non-null one through sendDataSuccess; only the action string differs from
 * SDS_MATCH_GET_MATCH_TOSIGN_PERSONAL.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.order.COrderResult;

/** 
* @ClassName: SDS_MATCH_GET_MATCH_TOSIGN_TEAM 
* @Description: TODO(赛事管理之团队赛事管理-签到报名:SDS_MATCH_GET_MATCH_TOSIGN_TEAM.) 
 */
public class SDS_MATCH_GET_MATCH_TOSIGN_TEAM extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			COrderResult	cOrderResult			= null;
			
			String		url_map_action		= "SDS_MATCH_GET_MATCH_TOSIGN_TEAM";
			
			@Override
			public void run()
			{
				try
				{
					cOrderResult = (COrderResult) getResultWeb(url_map_action, COrderResult.class);
					// Nulls and caught exceptions end with no callback.
					if (cOrderResult != null)
					{
						sendDataSuccess(cOrderResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
