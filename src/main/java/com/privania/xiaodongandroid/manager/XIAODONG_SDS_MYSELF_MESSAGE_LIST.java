/*
 * Runs the XIAODONG_SDS_MYSELF_MESSAGE_LIST action on a new thread and passes a non-null
 * CXMsgListResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.myself.CXMsgListResult;

public class XIAODONG_SDS_MYSELF_MESSAGE_LIST extends BaseManager 
{
	@Override
	public void onExecute()
	{
		// onExecute returns at once, and the request and its callback both run on this thread.
		new Thread()
		{
			CXMsgListResult cBaseResult=null;
			String url_map_action="XIAODONG_SDS_MYSELF_MESSAGE_LIST";
			public void run() 
			{
				try
				{
					cBaseResult=(CXMsgListResult)getResultWeb(url_map_action,CXMsgListResult.class);
					if(cBaseResult!=null)
						sendDataSuccess(cBaseResult);
				}
				catch(Exception e){
				}
			}
		}.start();
	}
}
