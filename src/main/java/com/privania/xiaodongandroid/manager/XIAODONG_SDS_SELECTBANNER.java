/*
 * Loads the XIAODONG_SDS_SELECTBANNER action as a CXMatchSelectBannerResult on a separate thread,
 * then reports success or failure by its status flag.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.match.CXMatchSelectBannerResult;

public class XIAODONG_SDS_SELECTBANNER extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXMatchSelectBannerResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_SELECTBANNER";
			public void run() 
			{
				try
				{
					cBaseResult=(CXMatchSelectBannerResult)getResultWeb(url_map_action,CXMatchSelectBannerResult.class);
					if(cBaseResult!=null)
					{
						if(cBaseResult.isStatus())
							sendDataSuccess(cBaseResult);
						else
						{
							// The failed result itself goes to sendDataFailure. Exceptions are
							// swallowed with no callback.
							sendDataFailure(cBaseResult);
						}
					}
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
