/*
 * Background worker that fetches results from the server by action key. On success, each fetch
 * reports the result and stores its JSON locally under the same key. onExecute runs m1 on a new
 * thread. m1 and m2 are synchronized on the manager instance, so calls to them on one manager
 * never overlap.
 */
package com.privania.xiaodongandroid;

import com.privania.xiaodongandroid.base.mananger.BaseManager;
import com.privania.xiaodongandroid.util.UtilGsonTransform;

import privania.vo.base.CBaseResult;
import privania.vo.base.venues.CVenuesListResult;

public class DemoManager extends BaseManager {

	@Override
	public void onExecute() {
		Thread t1 = new Thread() {
			@Override
			public void run() {
				try {
					m1();// 开屏广告
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// 10 equals Thread.MAX_PRIORITY, the highest level Java allows.
		t1.setPriority(10);

		Thread t2 = new Thread() {
			@Override
			public void run() {
				try {
					m2();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		t1.start();
	}

	/**
	 * 开屏广告
	 * 
	 * @throws Exception
	 */
	public synchronized void m1() throws Exception {
		final String url_map_action = "SDS_INIT_GET_SPLASH";
		CBaseResult result = getResultWeb(url_map_action, CBaseResult.class);
		// A null result or a false status skips both the success callback and the local write, so
		// any JSON stored earlier under this key stays in place.
		if (result != null && result.isStatus()) {
			sendDataSuccess(result);
			setResultLocal(url_map_action,
					UtilGsonTransform.toJson((Object) result));
		}

	}

	public synchronized void m2() throws Exception {
		final String url_map_action = "SDS_TEST_URL";
		 // getResultWeb is told the target class; the cast narrows its returned value to
		 // CVenuesListResult.
		 CVenuesListResult result = (CVenuesListResult)
		 getResultWeb(url_map_action, CVenuesListResult.class);
		// Same success check as m1: only a non-null result with true status is reported and
		// cached.
		if (result != null && result.isStatus()) {
			sendDataSuccess(result);
			setResultLocal(url_map_action,
					UtilGsonTransform.toJson((Object) result));
			System.out.println(result+"...................");
		}

	}

}
