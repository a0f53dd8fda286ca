/*
 * Passes straight through to Toast.makeText; the caller still has to call show() on the result.
 */
package com.privania.xiaodongandroid.base.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class MyToast {

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}
}
