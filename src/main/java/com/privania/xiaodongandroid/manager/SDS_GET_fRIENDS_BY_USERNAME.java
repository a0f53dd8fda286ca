/*
 * Fetches the SDS_GET_fRIENDS_BY_USERNAME action on a new thread as a CAddNewFriendsResult and
 * forwards it to sendDataSuccess when non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.chat.CAddNewFriendsResult;

/** 
* @ClassName: SDS_GET_fRIENDS_BY_USERNAME 
* @Description: TODO(模糊查询:SDS_GET_fRIENDS_BY_USERNAME.) 
 */
public class SDS_GET_fRIENDS_BY_USERNAME extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			
			CAddNewFriendsResult	cBaseResult			= null;
			
			// Passed to getResultWeb exactly as written, lower-case f included.
			String		url_map_action		= "SDS_GET_fRIENDS_BY_USERNAME";
			
			@Override
			public void run()
			{
				try
				{
					cBaseResult = (CAddNewFriendsResult) getResultWeb(url_map_action, CAddNewFriendsResult.class);
					// Nulls and exceptions end the thread without any callback.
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
