/*
 * Fetches SDS_MATCH_GET_MATCH_TOSIGN_INFO on a new thread as a COrderMatchSignUpResult and
 * delivers it via sendDataSuccess when non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.order.COrderMatchSignUpResult;

/** 
* @ClassName: SDS_MATCH_GET_MATCH_TOSIGN_INFO 
* @Description: TODO(签到报名提交获取.SDS_MATCH_GET_MATCH_TOSIGN_INFO) 
 */
public class SDS_MATCH_GET_MATCH_TOSIGN_INFO extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			COrderMatchSignUpResult	cOrderResult			= null;
			
			String		url_map_action		= "SDS_MATCH_GET_MATCH_TOSIGN_INFO";
			
			@Override
			public void run()
			{
				try
				{
					// A reply that isn't a COrderMatchSignUpResult fails this cast and is
					// swallowed by the catch, just as a null result gets no callback.
					cOrderResult = (COrderMatchSignUpResult) getResultWeb(url_map_action, COrderMatchSignUpResult.class);
					if (cOrderResult != null)
					{
						sendDataSuccess(cOrderResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
