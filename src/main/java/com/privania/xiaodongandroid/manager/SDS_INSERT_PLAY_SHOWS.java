/*
 * Sends the SDS_INSERT_PLAY_SHOWS action on a new thread, casts it to CPlayShowPhotoResult and
 * delivers a non-null result via sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.play.CPlayShowPhotoResult;

/** 
* @ClassName: SDS_INSERT_PLAY_SHOWS 
* @Description: TODO(新增活动明细页:SDS_INSERT_PLAY_SHOWS.) 
 */
public class SDS_INSERT_PLAY_SHOWS extends BaseManager
{
	
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CPlayShowPhotoResult					cPassportResult		= null;
			String		url_map_action		= "SDS_INSERT_PLAY_SHOWS";
			
			@Override
			public void run()
			{
				try
				{
                    cPassportResult = (CPlayShowPhotoResult)getResultWeb(url_map_action, CPlayShowPhotoResult.class);
					// A null result or any caught exception, including a failed cast, produces no
					// callback.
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
