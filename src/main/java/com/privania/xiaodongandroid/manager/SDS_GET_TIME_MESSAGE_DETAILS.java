/*
 * Fetches the SDS_GET_TIME_MESSAGE_DETAILS action on a new thread per onExecute call and passes a
 * non-null CTimeDetailsResult to sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.find.time.CTimeDetailsResult;

/** 
* @ClassName: SDS_GET_TIME_MESSAGE_DETAILS 
* @Description: TODO(我发起的对话SDS_GET_TIME_MESSAGE_DETAILS.) 
 */
public class SDS_GET_TIME_MESSAGE_DETAILS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {

			// Held on the anonymous Thread, so each onExecute call gets its own result slot and
			// concurrent calls don't share it.
			CTimeDetailsResult cPlayApplyResult = null;

			String url_map_action = "SDS_GET_TIME_MESSAGE_DETAILS";

			@Override
        public void run() {
            try {
                cPlayApplyResult = (CTimeDetailsResult) getResultWeb(url_map_action, CTimeDetailsResult.class);
                if (cPlayApplyResult != null) {
                    sendDataSuccess(cPlayApplyResult);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        ;
        }.start();
    }
}
