/*
 * Reports whether the device has an active, connected network, using the application instance's
 * ConnectivityManager so callers pass no Context.
 */
package com.privania.xiaodongandroid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privania.xiaodongandroid.base.XiaoDongApplication;

/**
 * 网络状态
 */
public class UtilNetStatus {

	/**
	 * 当前是否有可用网络
	 */
	public static boolean isHasConnection() {
		ConnectivityManager cm = (ConnectivityManager) XiaoDongApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, and gives false.
		return info != null && info.isConnected();
	}
}
