/*
 * Fetches SDS_MATCH_GET_MATCH_TOSIGN_PERSONAL on a new thread as a COrderResult, the same result
 * type SDS_MATCH_GET_MATCH_TOSIGN_TEAM uses, and delivers a non-null one via sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.order.COrderResult;

/** 
* @ClassName: SDS_MATCH_GET_MATCH_TOSIGN_PERSONAL 
* @Description: TODO(赛事管理之个人赛事管理-签到报名:SDS_MATCH_GET_MATCH_TOSIGN_PERSONAL.) 
 */
public class SDS_MATCH_GET_MATCH_TOSIGN_PERSONAL extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			COrderResult	cOrderResult			= null;
			
			String		url_map_action		= "SDS_MATCH_GET_MATCH_TOSIGN_PERSONAL";
			
			@Override
			public void run()
			{
				try
				{
					cOrderResult = (COrderResult) getResultWeb(url_map_action, COrderResult.class);
					// Nulls and exceptions produce no callback.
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
