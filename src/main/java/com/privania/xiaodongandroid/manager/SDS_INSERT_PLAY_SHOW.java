/*
 * Sends the SDS_INSERT_PLAY_SHOW action on a new thread and delivers a non-null result through
 * sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.play.CPlayShowPhotoResult;

/** 
* @ClassName: SDS_INSERT_PLAY_SHOW 
* @Description: TODO(新增活动图片:SDS_INSERT_PLAY_SHOW.) 
 */
public class SDS_INSERT_PLAY_SHOW extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CBaseResult					cPassportResult		= null;
			String		url_map_action		= "SDS_INSERT_PLAY_SHOW";
			
			@Override
			public void run()
			{
				try
				{
                    // The reply is cast to CPlayShowPhotoResult, a CBaseResult subtype, so a reply
                    // of another type throws here and is dropped by the catch.
                    cPassportResult = (CPlayShowPhotoResult)getResultWeb(url_map_action, CPlayShowPhotoResult.class);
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
