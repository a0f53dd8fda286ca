/*
 * Fetches XIAODONG_SDS_MYSELF_SHOUCANG as a CXShouCangResult on a new thread and sends any
 * non-null result to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXShouCangResult;

public class XIAODONG_SDS_MYSELF_SHOUCANG extends BaseManager 
{
	@Override
	public void onExecute()
	{
		new Thread()
		{
			CXShouCangResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_MYSELF_SHOUCANG";
			public void run() 
			{
				try
				{
					// A failed cast throws into the empty catch, so nothing is reported.
					cBaseResult=(CXShouCangResult)getResultWeb(url_map_action,CXShouCangResult.class);
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
