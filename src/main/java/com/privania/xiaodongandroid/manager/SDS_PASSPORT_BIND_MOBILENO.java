/*
 * Runs SDS_PASSPORT_BIND_MOBILENO on a new thread and passes a non-null CBaseResult to
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/** 
* @ClassName: SDS_PASSPORT_BIND_MOBILENO 
* @Description: TODO(移动端绑定手机号和密码:SDS_PASSPORT_BIND_MOBILENO.) 
 */
public class SDS_PASSPORT_BIND_MOBILENO extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult					cBaseResult			= null;
			String		url_map_action		= "SDS_PASSPORT_BIND_MOBILENO";
			
			@Override
			public void run()
			{
				try
				{
                    cBaseResult = getResultWeb(url_map_action, CBaseResult.class);
					// A null result ends the thread silently.
					if (cBaseResult != null)
					{
						sendDataSuccess(cBaseResult);
					}
				}
				catch (Exception e)
				{
					// Unlike the QQ binding, an exception here is only printed and sendDataFailure
					// is never called.
					e.printStackTrace();
				}
			};
		}.start();
	}
}
