/*
 * Sends the SDS_INSERT_COMMON_GROUP_SHOW action on a new thread and passes a non-null CBaseResult
 * to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;

/** 
* @ClassName: SDS_INSERT_COMMON_GROUP_SHOW 
* @Description: TODO(新增活动图片.) 
 */
public class SDS_INSERT_COMMON_GROUP_SHOW extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult					cPassportResult		= null;
			String		url_map_action		= "SDS_INSERT_COMMON_GROUP_SHOW";
			
			@Override
			public void run()
			{
				try
				{
                    // No cast is needed, as the result is assigned to CBaseResult directly; a null
                    // or an exception yields no callback.
                    cPassportResult = getResultWeb(url_map_action, CBaseResult.class);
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
