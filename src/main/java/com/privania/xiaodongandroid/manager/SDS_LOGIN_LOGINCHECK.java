/*
 * Runs the SDS_LOGIN_LOGINCHECK action on a new thread and passes a non-null CLoginResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.account.CLoginResult;

/** 
* @ClassName: SDS_LOGIN_LOGINCHECK 
* @Description: TODO(登陆) 
 */
public class SDS_LOGIN_LOGINCHECK extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CLoginResult	cLoginResult		= null;
			String			url_map_action	= "SDS_LOGIN_LOGINCHECK";
			
			@Override
			public void run()
			{
				try
				{
					cLoginResult = (CLoginResult)getResultWeb(url_map_action, CLoginResult.class);
					// Null results and exceptions, a failed cast included, both end without a
					// callback.
					if (cLoginResult != null)
					{
						sendDataSuccess(cLoginResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
