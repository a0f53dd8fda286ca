package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.account.CPassportResult;

/** 
* @ClassName: SDS_PASSPORT_BINDQQACCOUNT 
* @Description: TODO(绑定QQ账号) 
 */
public class SDS_PASSPORT_BINDQQACCOUNT extends BaseManager
{
	
	/**
	 * Binds the account on a background thread and reports a CPassportResult.
	 */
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
					// Listeners are notified only for a non-null result.
					if (cPassportResult != null)
					{
						sendDataSuccess(cPassportResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
