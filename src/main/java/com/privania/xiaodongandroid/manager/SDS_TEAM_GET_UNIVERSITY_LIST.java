/*
 * Runs pageCacheManager for the SDS_TEAM_GET_UNIVERSITY_LIST action with CUniversitytResult on a
 * fresh background thread.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CUniversitytResult;

public class SDS_TEAM_GET_UNIVERSITY_LIST extends BaseManager{
	@Override
	public void onExecute() {
		new Thread(){
			 CUniversitytResult cUniversitytResult=null;
			 String url_map_action="SDS_TEAM_GET_UNIVERSITY_LIST";
			public void run() {
				// cUniversitytResult is never assigned before this call, so null is what gets
				// passed.
				pageCacheManager(url_map_action,cUniversitytResult,
						CUniversitytResult.class);
			};
		}.start();
	}

}
