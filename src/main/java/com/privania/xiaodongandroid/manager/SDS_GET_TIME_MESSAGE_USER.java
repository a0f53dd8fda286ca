/*
 * Fetches the SDS_GET_TIME_MESSAGE_USER action on a background thread as a CTimeListResult, the
 * same result type SDS_GET_TIME_MESSAGES uses, and sends it to sendDataSuccess when non-null.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.time.CTimeListResult;

/** 
* @ClassName: SDS_GET_TIME_MESSAGE_USER 
* @Description: TODO(创建活动里的我发起的对话SDS_GET_TIME_MESSAGE_USER.) 
 */
public class SDS_GET_TIME_MESSAGE_USER extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CTimeListResult cPassportResult = null;
			String url_map_action = "SDS_GET_TIME_MESSAGE_USER";
			
			@Override
			public void run()
			{
				try
				{
					cPassportResult = (CTimeListResult) getResultWeb(url_map_action, CTimeListResult.class);
					// Null results and caught exceptions both end silently.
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
