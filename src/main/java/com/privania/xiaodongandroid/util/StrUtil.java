/*
 * Regex checks for mobile numbers and Chinese characters, plus a length count that weights those
 * characters double.
 */
package com.privania.xiaodongandroid.util;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StrUtil {

	/**
	 * 11位手机号，1开头第二位3到9
	 */
	public static boolean isMobileNo(String mobile) {
		return Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}

	/**
	 * 是否含有中文字符
	 */
	public static boolean isChinese(String str) {
		return Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
	}

	/**
	 * 长度，中文字符算2
	 */
	public static int strLength(String str) {
		int length = 0;
		for (int i = 0; i < str.length(); i++) {
			// Each char is tested on its own; "ab中" counts 1+1+2 = 4.
			length += isChinese(str.substring(i, i + 1)) ? 2 : 1;
		}
		return length;
	}
}
