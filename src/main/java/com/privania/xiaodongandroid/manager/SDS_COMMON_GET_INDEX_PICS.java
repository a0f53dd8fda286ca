/*
 * Fetches the ad picture list on a new thread and sends it to sendDataSuccess only when its status
 * flag is set.
 */
package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.index.CIndexPicListResult;

/**
 *
 * 获得广告图接口
 */
public class SDS_COMMON_GET_INDEX_PICS extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CIndexPicListResult cIndexPicListResult = null;
			String url_map_action = "SDS_COMMON_GET_INDEX_PICS";

			@Override
			public void run() {
				try {
					cIndexPicListResult = (CIndexPicListResult) getResultWeb(
							url_map_action, CIndexPicListResult.class);
					// A null result throws here and lands in the catch, which prints the trace; a
					// clear status sends nothing.
					if (cIndexPicListResult.isStatus()) {
						sendDataSuccess(cIndexPicListResult);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}
}
