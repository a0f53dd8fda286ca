/*
 * Runs XIAODONG_SDS_SEND_MESSAGE_CODE on a new thread and reports the CBaseResult to
 * sendDataSuccess or sendDataFailure by its isStatus flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 验证码
 *
 */
public class XIAODONG_SDS_SEND_MESSAGE_CODE extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult cBaseResult=null;
			final String url_map_action="XIAODONG_SDS_SEND_MESSAGE_CODE";
			@Override
			public void run() 
			{
				try
				{
					cBaseResult=getResultWeb(url_map_action,CBaseResult.class);
					if(cBaseResult!=null)
					{
						// Exceptions are swallowed here, so only a non-null result triggers a
						// callback.
						if(cBaseResult.isStatus())
							sendDataSuccess(cBaseResult);
						else
						{
							sendDataFailure(cBaseResult);
						}
					}
				}
				catch(Exception e){}
			}

		}.start();
	}
}
