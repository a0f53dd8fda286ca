package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/** 
* @ClassName: SDS_ORDER_APPLY_RETURN_MONEY 
* @Description: TODO(申请取消订单:SDS_ORDER_APPLY_RETURN_MONEY.) 
 */
public class SDS_ORDER_APPLY_RETURN_MONEY extends BaseManager
{
	
	/**
	 * Sends the cancel request on a new thread, so onExecute returns at once.
	 */
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CBaseResult					cBaseResult			= null;
			
			String		url_map_action		= "SDS_ORDER_APPLY_RETURN_MONEY";
			
			@Override
			public void run()
			{
				try
				{
					cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// A true status is delivered as the result, a false one as a failure.
					if (cBaseResult != null)
					{
						if (cBaseResult.isStatus())
							sendDataSuccess(cBaseResult);
						else
							sendDataFailure(cBaseResult);
					}
				}
				catch (Exception e)
				{
					sendDataFailure(new CBaseResult());
				}
			};
		}.start();
	}
}
