package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 分享
 *
 */
public class XIAODONG_SDS_SHARE extends BaseManager
{
	@Override
	public void onExecute()
	{
		// The share request runs off the calling thread and onExecute returns at once.
		new Thread()
		{
			CBaseResult cBaseResult=null;
			final String url_map_action="XIAODONG_SDS_SHARE";
			@Override
			public void run() 
			{
				try
				{
					cBaseResult=getResultWeb(url_map_action,CBaseResult.class);
					if(cBaseResult!=null)
					{
						// The status flag chooses between the success and failure callbacks.
						// Exceptions send the failure callback.
						if(cBaseResult.isStatus())
							sendDataSuccess(cBaseResult);
						else
						{
							sendDataFailure(cBaseResult);
						}
					}
				}
				catch(Exception e)
				{
					sendDataFailure(new CBaseResult());
				}
			}

		}.start();
	}
}
