/*
 * Fetches the SDS_GET_VENUE_ORDER_DETAIL action on a new thread and passes a non-null
 * CVenuesOrderDetailResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.venues.CVenuesOrderDetailResult;

/** 
* @ClassName: SDS_GET_VENUE_ORDER_DETAIL 
* @Description: TODO(场馆预约信息页获取:SDS_GET_VENUE_ORDER_DETAIL.) 
 */
public class SDS_GET_VENUE_ORDER_DETAIL extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CVenuesOrderDetailResult	cBaseResult			= null;
			
			// Serves as the action key passed to getResultWeb.
			String		url_map_action		= "SDS_GET_VENUE_ORDER_DETAIL";
			
			@Override
			public void run()
			{
				try
				{
					cBaseResult = (CVenuesOrderDetailResult) getResultWeb(url_map_action, CVenuesOrderDetailResult.class);
					// Only a non-null result reaches the caller; nulls and exceptions produce no
					// callback.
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
