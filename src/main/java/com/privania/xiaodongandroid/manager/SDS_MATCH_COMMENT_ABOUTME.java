/*
 * Fetches the SDS_MATCH_COMMENT_ABOUTME action on a new thread as a CAboutMePLResult and forwards
 * a non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.fight.CAboutMePLResult;

/** 
* @ClassName: SDS_MATCH_COMMENT_ABOUTME 
* @Description: TODO(当前登录用户已参与赛事，其他场馆客户对其评论) 
 */
public class SDS_MATCH_COMMENT_ABOUTME extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CAboutMePLResult	cBaseResult			= null;
			
			String		url_map_action		= "SDS_MATCH_COMMENT_ABOUTME";
			
			@Override
			public void run()
			{
				try
				{
					// A reply of another type throws ClassCastException here, caught below with no
					// callback; a null result is likewise not sent.
					cBaseResult = (CAboutMePLResult) getResultWeb(url_map_action, CAboutMePLResult.class);
					if (cBaseResult != null)
					{
						sendDataSuccess(cBaseResult);
					}
				}
				catch (Exception e)
				{
				}
			};
		}.start();
	}
}
