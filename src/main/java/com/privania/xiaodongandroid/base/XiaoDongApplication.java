/*
 * Holds the process-wide application object: onCreate publishes it through getInstance and sets up
 * image loading and the database before any activity starts. Activities registered with
 * addActivity can later be finished singly, by class, or all at once.
 */
package com.privania.xiaodongandroid.base;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privania.xiaodongandroid.base.db.DBConnectManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：初始化图片加载和数据库，并记录打开的Activity以便统一关闭
 */
public class XiaoDongApplication extends Application {

	private static XiaoDongApplication instance;

	/** addActivity登记的Activity，最后登记的在末尾 */
	private List<Activity> activityList = new LinkedList<Activity>();

	public static XiaoDongApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this line runs, so code using it must run after the
		// application's onCreate.
		instance = this;
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(this));
		DBConnectManager.initDBConnector(this);
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 关闭最后登记的Activity
	 */
	public void finishActivity() {
		if (!activityList.isEmpty()) {
			finishActivity(activityList.get(activityList.size() - 1));
		}
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityList.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 关闭登记的某一类Activity
	 */
	public void finishActivity2(Class<?> cls) {
		// Iterates over a copy because finishActivity removes from activityList, which would break
		// iteration of the live list.
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 退出应用：关闭所有登记的Activity
	 */
	public void AppExit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Cleared once after the loop rather than entry by entry, so the list is not changed while
		// it is being iterated.
		activityList.clear();
	}
}
