/*
 * Keeps one process-wide holder of a notification list and reports its size. The list is private
 * and no method here adds to it, so getCount returns 0.
 */
package com.privania.xiaodongandroid.xg;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送通知：本机收到的推送通知及其条数（推送服务在这里不送来通知，所以没有）
 */
public class NotificationService {

	private static NotificationService instance;

	private final List<Object> notifications = new ArrayList<Object>();

	private NotificationService() {
	}

	/**
	 * The Context argument is not used. The first call creates the instance, and later calls
	 * return the same one.
	 */
	public static synchronized NotificationService getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationService();
		}
		return instance;
	}

	/**
	 * synchronized, like getInstance, so size is read under the instance lock.
	 */
	public synchronized int getCount() {
		return notifications.size();
	}
}
