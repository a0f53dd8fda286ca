/*
 * Fetches the SDS_MATCH_GET_MATCH_TOSIGNUP action on a new thread as a CMatchToSignupResult and
 * passes it to sendDataSuccess when non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CMatchToSignupResult;

/** 
* @ClassName: SDS_MATCH_GET_MATCH_TOSIGNUP 
* @Description: TODO(主办方用:SDS_MATCH_GET_MATCH_TOSIGNUP.) 
 */
public class SDS_MATCH_GET_MATCH_TOSIGNUP extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			// Lives on this request's own Thread object.
			CMatchToSignupResult	cMatchToSignupResult			= null;
			
			String		url_map_action		= "SDS_MATCH_GET_MATCH_TOSIGNUP";
			
			@Override
			public void run()
			{
				try
				{
					cMatchToSignupResult = (CMatchToSignupResult) getResultWeb(url_map_action, CMatchToSignupResult.class);
					// Neither a null result nor a caught exception triggers any callback.
					if (cMatchToSignupResult != null)
					{
						sendDataSuccess(cMatchToSignupResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
