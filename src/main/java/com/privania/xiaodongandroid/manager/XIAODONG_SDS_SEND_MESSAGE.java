/*
 * Runs XIAODONG_SDS_SEND_MESSAGE on a new thread and reports its CBaseResult to success or failure
 * according to isStatus.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 发送站内信
 *
 */
public class XIAODONG_SDS_SEND_MESSAGE extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult cBaseResult=null;
			final String url_map_action="XIAODONG_SDS_SEND_MESSAGE";
			@Override
			public void run() 
			{
				try
				{
					cBaseResult=getResultWeb(url_map_action,CBaseResult.class);
					if(cBaseResult!=null)
					{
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
					// An exception sends a newly constructed CBaseResult to sendDataFailure, so
					// the caller still gets a callback. A null result gets none.
					sendDataFailure(new CBaseResult());
				}
			}

		}.start();
	}
}
