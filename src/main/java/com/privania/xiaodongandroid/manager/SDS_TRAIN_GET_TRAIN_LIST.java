package com.privania.xiaodongandroid.manager;

import com.privania.xiaodongandroid.base.mananger.BaseManager;

import privania.vo.base.train.CTrainListResult;

/**
 * @Description: 获取训练列表
 */
public class SDS_TRAIN_GET_TRAIN_LIST extends BaseManager {

	@Override
	public void onExecute() {
		new Thread() {
			CTrainListResult cTrainListResult = null;
			String url_map_action = "SDS_TRAIN_GET_TRAIN_LIST";

			@Override
			public void run() {
				pageCacheManager(url_map_action, cTrainListResult,
						CTrainListResult.class);
			}
		}.start();
	}

}
