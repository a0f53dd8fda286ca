/*
 * Fetches the SDS_MATCH_GET_MATCH_DETAIL action on a new thread, delivers a non-null CMatchResult
 * through sendDataSuccess and reports any exception through sendDataFailure.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CMatchResult;

/** 
* @ClassName: SDS_MATCH_GET_MATCH_DETAIL 
* @Description: TODO(赛事明细页详情获取.SDS_MATCH_GET_MATCH_DETAIL) 
 */
public class SDS_MATCH_GET_MATCH_DETAIL extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CMatchResult	cMatchResult			= null;
			
			String		url_map_action		= "SDS_MATCH_GET_MATCH_DETAIL";
			
			@Override
			public void run()
			{
				try
				{
					cMatchResult = (CMatchResult) getResultWeb(url_map_action, CMatchResult.class);
					// A result that doesn't cast, or any other error, reaches onFailure.
					if (cMatchResult != null)
					{
						// A null result reaches neither callback.
						sendDataSuccess(cMatchResult);
					}
				}
				catch (Exception e)
				{
					// The failure carries a new default CBaseResult, not the exception, so the
					// caller learns only that the request failed.
					sendDataFailure(new CBaseResult());
				}
			};
		}.start();
	}
}
