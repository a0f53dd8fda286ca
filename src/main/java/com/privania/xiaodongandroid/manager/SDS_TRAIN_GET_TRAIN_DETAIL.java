/*
 * Fetches the SDS_TRAIN_GET_TRAIN_DETAIL action as a CTrainResult on a background thread, reports
 * a non-null reply through sendDataSuccess, then stores its JSON under the same action key.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.train.CTrainResult;

/**
 * 
 * @Description: 获取训练详情
 */
public class SDS_TRAIN_GET_TRAIN_DETAIL extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CTrainResult cTrainResult = null;
			String url_map_action = "SDS_TRAIN_GET_TRAIN_DETAIL";

			@Override
			public void run() {
				try {
					cTrainResult = (CTrainResult) getResultWeb(url_map_action,
							CTrainResult.class);
					if (cTrainResult != null) {
						sendDataSuccess(cTrainResult);
						// Storing happens after the callback, and an exception here is only
						// printed.
						setResultLocal(url_map_action, UtilGsonTransform.toJson(cTrainResult));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

}
