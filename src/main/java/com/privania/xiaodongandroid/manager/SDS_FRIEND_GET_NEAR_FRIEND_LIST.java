/*
 * Fetches the SDS_FRIEND_GET_NEAR_FRIEND_LIST action on a new thread, casting the getResultWeb
 * reply to CFriendListResult and passing a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.CBaseResult;
import privania.vo.base.friend.CFriendListResult;

public class SDS_FRIEND_GET_NEAR_FRIEND_LIST extends BaseManager{

	@Override
	public void onExecute() {
		new Thread(){
			CFriendListResult cFriendListResult = null;
			String url_map_action = "SDS_FRIEND_GET_NEAR_FRIEND_LIST";
			@Override
			public void run() {
				try{
					// Parsed into CFriendListResult; any exception is reported through sendDataFailure.
					cFriendListResult = (CFriendListResult)getResultWeb(url_map_action, CFriendListResult.class);
					if(cFriendListResult != null)
					{
						sendDataSuccess(cFriendListResult);
					}
				}catch(Exception e)
				{
					// The failure callback gets a plain CBaseResult, not a CFriendListResult, so
					// handlers must not cast it to the list type.
					sendDataFailure(new CBaseResult());
				}
			}
			
		}.start();
	}

}
