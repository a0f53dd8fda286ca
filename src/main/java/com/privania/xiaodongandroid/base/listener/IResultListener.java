/*
 * Outcome callbacks: start, success with a result object, failure text and three error kinds.
 */
package com.privania.xiaodongandroid.base.listener;

public interface IResultListener {
	
	void onStart();

	void onSuccess(Object result);

	void onFailure(String result);

	void onNetError();

	void onUserInvalid();

	void onConnectionError();
}
