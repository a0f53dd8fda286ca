/*
 * Password format check and screen width lookup.
 */
package com.privania.xiaodongandroid.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 通用校验
 */
public class Util {

	/**
	 * 密码为6到18位字母或数字
	 */
	public static boolean isPassWord(String password) {
		// matches needs the whole string to fit, so 5 or 19 characters, or any symbol, fail.
		return Pattern.matches("^[A-Za-z0-9]{6,18}$", password);
	}

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
