/*
 * Runs SDS_PASSPORT_BINDQQACCOUNT on a new thread, sends a non-null CPassportResult to
 * sendDataSuccess, and turns any exception into a sendDataFailure call.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportResult;

/** 
* @ClassName: SDS_PASSPORT_BINDQQACCOUNT 
* @Description: TODO(绑定QQ账号) 
 */
public class SDS_PASSPORT_BINDQQACCOUNT extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CPassportResult	cPassportResult		= null;
			String		url_map_action		= "SDS_PASSPORT_BINDQQACCOUNT";
			
			@Override
			public void run()
			{
				try
				{
                    cPassportResult = (CPassportResult)getResultWeb(url_map_action, CPassportResult.class);
					// A result that doesn't cast, or any other error, is reported through sendDataFailure.
					if (cPassportResult != null)
					{
						// A null result gets neither callback.
						sendDataSuccess(cPassportResult);
					}
				}
				catch (Exception e)
				{
					// A fresh default CBaseResult stands for the failure, so no detail of the
					// exception is passed on.
					sendDataFailure(new CBaseResult());
				}
			};
		}.start();
	}
}
