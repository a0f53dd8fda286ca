/*
 * Static helpers that read device and app details from a Context: the Android ID, the app's
 * version name and package name, the screen size copied into a BaseDisplayMetrics, and whether a
 * given package is installed.
 */
package com.privania.xiaodongandroid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.privania.xiaodongandroid.model.BaseDisplayMetrics;

/**
 * 应用和设备信息
 */
public class AppUtil {

	/**
	 * 设备标识（ANDROID_ID）
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * 版本名，取不到为空串
	 */
	public static String getVersion(Context context) {
		try {
			// Looks up package info under this app's own name; flags 0 asks for no extra data.
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static BaseDisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		BaseDisplayMetrics metrics = new BaseDisplayMetrics();
		metrics.widthPixels = dm.widthPixels;
		metrics.heightPixels = dm.heightPixels;
		return metrics;
	}

	/**
	 * 是否安装了QQ
	 */
	public static boolean isQQInstalled(Context context) {
		try {
			// Checks installation by lookup: getPackageInfo throws NameNotFoundException for a
			// package that is not present, and that maps to false.
			context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
