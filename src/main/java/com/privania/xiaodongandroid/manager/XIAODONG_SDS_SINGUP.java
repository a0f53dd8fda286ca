/*
 * Runs XIAODONG_SDS_SINGUP on a new thread. The CBaseResult goes to sendDataSuccess when isStatus
 * is true and to sendDataFailure otherwise.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/**
 * 注册
 *
 */
public class XIAODONG_SDS_SINGUP extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult cBaseResult=null;
			final String url_map_action="XIAODONG_SDS_SINGUP";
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
				catch(Exception e){
					// Any exception reports failure with a new CBaseResult, while a null result
					// reports nothing.
					sendDataFailure(new CBaseResult());
				}
			}
		}.start();
	}
}
