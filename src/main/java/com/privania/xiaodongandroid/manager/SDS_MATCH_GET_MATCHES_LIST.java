/*
 * Starts a new thread that hands the SDS_MATCH_GET_MATCHES_LIST action, a result field and
 * CMatchListResult.class to pageCacheManager, calling neither getResultWeb nor sendDataSuccess
 * itself.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CMatchListResult;

/** 
* @ClassName: SDS_MATCH_GET_MATCHES_LIST 
* @Description: TODO(获取赛事列表:SDS_MATCH_GET_MATCHES_LIST.) 
 */
public class SDS_MATCH_GET_MATCHES_LIST extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CMatchListResult	cMatchListResult			= null;
			
			String		url_map_action		= "SDS_MATCH_GET_MATCHES_LIST";
			
			@Override
			public void run()
			{
				// The field passed here is always null at this point.
				pageCacheManager(url_map_action, cMatchListResult, CMatchListResult.class);
			};
		}.start();
	}
	
}
