/*
 * Fetches the SDS_GET_TIME_MESSAGES action on a new thread, casts it to CTimeListResult and
 * delivers a non-null result via sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.time.CTimeListResult;

/** 
* @ClassName: SDS_GET_TIME_MESSAGES 
* @Description: TODO(活动获取消息:SDS_GET_TIME_MESSAGES.) 
 */
public class SDS_GET_TIME_MESSAGES extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {

			CTimeListResult cPlayApplyResult = null;

			String url_map_action = "SDS_GET_TIME_MESSAGES";

			@Override
        public void run() {
            try {
                cPlayApplyResult = (CTimeListResult) getResultWeb(url_map_action, CTimeListResult.class);
                if (cPlayApplyResult != null) {
                    sendDataSuccess(cPlayApplyResult);
                }
            }
            catch (Exception e) {
                // Failures are only printed and no failure callback is made, so the caller hears
                // nothing when the fetch or cast throws.
                e.printStackTrace();
            }
        }

        ;
        }.start();
    }
}
