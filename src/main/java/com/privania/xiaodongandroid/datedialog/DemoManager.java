/*
 * BaseManager whose onExecute starts a background thread at maximum priority to run
 * loadSplashInit. Each loader fetches a result with getResultWeb keyed by an action name. Only a
 * non-null result whose status is true is passed to sendDataSuccess and then stored locally as
 * Gson JSON under that same key.
 */
package com.privania.xiaodongandroid.datedialog;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.CBaseResult;
import privania.vo.base.venues.CVenuesListResult;

public class DemoManager extends BaseManager {
	public DemoManager() {
		super();
	}

	@Override
	public void onExecute() {

		// 启动线程如下
		Thread t1 = new Thread() {
			@Override
			public void run() {
				try {
					loadSplashInit();
				} catch (Exception e) {
					// Any exception from the load is printed and swallowed inside the thread, so
					// no success data is sent and nothing is stored.
					e.printStackTrace();
				}
			}
		};
		// Priority must be set before start() to apply from the first run; it is only a scheduling
		// hint.
		t1.setPriority(Thread.MAX_PRIORITY); // 最高优先级
		Thread t2 = new Thread() {
			@Override
			public void run() {
				try {
					loadTestVenues();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// The work runs off the calling thread, so onExecute returns before the load finishes.
		t1.start();
	}

	/**
	 * synchronized on the manager instance, so loadSplashInit and loadTestVenues never run at the
	 * same time on one manager.
	 */
	public synchronized void loadSplashInit() throws Exception {
		String url_map_action = "SDS_INIT_GET_SPLASH";// 取接口地址
		CBaseResult result = getResultWeb(url_map_action, CBaseResult.class);
		// Sending before storing means listeners get the data even if setResultLocal then throws.
		if (result != null && result.isStatus()) {
			sendDataSuccess(result);
			setResultLocal(url_map_action, UtilGsonTransform.toJson(result));
		}
	}

	public synchronized void loadTestVenues() throws Exception {
		String url_map_action = "SDS_TEST_URL";// 取接口地址
		CVenuesListResult result = (CVenuesListResult) getResultWeb(url_map_action, CVenuesListResult.class);
		if (result != null && result.isStatus()) {
			sendDataSuccess(result);
			setResultLocal(url_map_action, UtilGsonTransform.toJson(result));
			System.out.println(result + "...................");
		}
	}
}
