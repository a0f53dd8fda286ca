/*
 * On a background thread, calls getResultWebByJson with university.json instead of an action key,
 * casts the reply to CCityCollegeResult and passes a non-null one to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.team.CCityCollegeResult;

/**
 * 从 university.json 读取学校列表
 */
public class SDS_GET_SCHOOLS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CCityCollegeResult cBaseResult = null;

			@Override
			public void run() {
				try {
					cBaseResult = (CCityCollegeResult) getResultWebByJson("university.json", CCityCollegeResult.class);
					
					// Null gives no callback.
					if (cBaseResult != null) {
						sendDataSuccess(cBaseResult);
					}
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
