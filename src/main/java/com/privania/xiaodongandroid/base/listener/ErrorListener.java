/*
 * Callback with a single no-argument method for reporting an error.
 */
package com.privania.xiaodongandroid.base.listener;

public interface ErrorListener {

	void doError();
}
