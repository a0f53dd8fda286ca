/*
 * Entry point for a server request: it fills in missing base info, tells the listener the request
 * started, then builds a new manager of the given class and runs it, so every manager needs a
 * public no-argument constructor.
 */
package com.privania.xiaodongandroid.base.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.listener.IResultListener;
import com.privania.xiaodongandroid.base.mananger.BaseAbstractManager;

import privania.vo.base.CBaseParam;

/**
 * 请求入口：补全参数的baseInfo，通知开始，再交给对应的manager执行
 */
public class ActionController {

	/**
	 * manager须在主线程创建，它的Handler把结果送回创建它的线程
	 */
	public static void postDate(XiaoDongBaseActivity activity,
			Class<? extends BaseAbstractManager> managerClass, CBaseParam param,
			IResultListener listener) {
		if (param.getBaseInfo() == null) {
			// A param that already carries base info keeps it unchanged.
			param.setBaseInfo(StaticConstant.getBaseInfo(activity));
		}
		if (listener != null) {
			listener.onStart();
		}
		try {
			BaseAbstractManager manager = managerClass.newInstance();
			manager.execute(activity, param, listener);
		} catch (Exception e) {
			// Instantiation or execution failures are only printed; no listener method is called
			// here after onStart.
			e.printStackTrace();
		}
	}
}
