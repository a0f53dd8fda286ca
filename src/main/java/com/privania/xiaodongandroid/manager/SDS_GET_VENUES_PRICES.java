/*
 * Fetches the SDS_GET_VENUES_PRICES action on a new thread, casts it to CVenueSpaceResult and
 * delivers a non-null result through sendDataSuccess.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.venues.CVenueSpaceResult;

/** 
* @ClassName: SDS_GET_VENUES_PRICES 
* @Description: TODO(获取场馆价格:SDS_GET_VENUES_PRICES.) 
 */
public class SDS_GET_VENUES_PRICES extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {

			CVenueSpaceResult cPlayApplyResult = null;

			String url_map_action = "SDS_GET_VENUES_PRICES";

			@Override
        public void run() {
            try {
                // A reply of another type fails this cast; the ClassCastException lands in the
                // catch below and is only printed.
                cPlayApplyResult = (CVenueSpaceResult) getResultWeb(url_map_action, CVenueSpaceResult.class);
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
