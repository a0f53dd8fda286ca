/*
 * Default IResultListener tied to an activity: onStart and onSuccess do nothing. Each failure
 * callback shows a toast and removes the activity's progress dialog. BaseManager uses it when a
 * caller passes no listener.
 */
package com.privania.xiaodongandroid.base.listener;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

public class BaseResultListener implements IResultListener{
	
	private XiaoDongBaseActivity baseFragment;
	
	public BaseResultListener(XiaoDongBaseActivity baseFragment){
		this.baseFragment = baseFragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object result) {
	}

	@Override
	public void onFailure(String result) {
		// Shows the failure text exactly as received.
		baseFragment.showToast(result);
		baseFragment.removeProgressDialog();
	}

	@Override
	public void onNetError() {
		baseFragment.showToast("网络不给力");
		baseFragment.removeProgressDialog();
	}

	@Override
	public void onUserInvalid() {
		baseFragment.showToast("用户失效，重新登录");
		baseFragment.removeProgressDialog();
	}

	@Override
	public void onConnectionError() {
		baseFragment.showToast("网络不给力");
		baseFragment.removeProgressDialog();
	}

}
