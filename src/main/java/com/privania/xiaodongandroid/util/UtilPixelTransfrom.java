/*
 * Converts dp to pixels by scaling with display density and rounding to nearest, so 3 dp at
 * density 1.5 gives 4.5 + 0.5, which is 5.
 */
package com.privania.xiaodongandroid.util;

import android.content.Context;

/**
 * 像素单位转换
 */
public class UtilPixelTransfrom {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
