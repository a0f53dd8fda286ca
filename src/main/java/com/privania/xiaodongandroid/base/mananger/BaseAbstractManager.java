/*
 * Template for request managers. execute only forwards the activity, parameters and listener to
 * the subclass's executePrivate. onExecute is the subclass's work step, which BaseManager calls
 * after storing those inputs.
 */
package com.privania.xiaodongandroid.base.mananger;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.listener.IResultListener;

import privania.vo.base.CBaseParam;

public abstract class BaseAbstractManager {

	public void execute(XiaoDongBaseActivity baseFragment, CBaseParam param,
			IResultListener resultListener) {

		executePrivate(baseFragment, param, resultListener);
	}

	/**
	 * 自己实现执行方法
	 */
	public abstract void executePrivate(XiaoDongBaseActivity baseFragemnt,
			CBaseParam param, IResultListener resultListener);

	public abstract void onExecute();

}
