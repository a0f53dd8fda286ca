/*
 * Shared status codes: boolean success flags, string outcome tags for data loading, integer
 * handler message codes and download state numbers.
 */
package com.privania.xiaodongandroid.base.constant;

/**
 * 状态常量
 */
public class StatusConstant {

	// 获取数据是否成功
	public static final boolean XIAODONG_SUCCESS = true;
	public static final boolean XIAODONG_FAILURE = false;

	// 数据执行异常
	public static final String SUCCESS = "success";
	/**
	 * Outcome tags are lowercase or camel-case strings compared by value.
	 */
	public static final String FAILURE = "failure";
	public static final String NET_ERROR = "net_error";
	public static final String SYS_ERROR = "sys_error";

	// 用户身份失效
	public static final String USER_INVALID = "userInvalid";
	// 超时
	public static final String TIMEOUT = "timeOut";
	// 没有连网
	public static final String NOT_CONNECTION = "not_connection";

	/**
	 * Handler codes are distinct values, mostly steps of 100 with HandlerUrlError at 404, so each
	 * can be its own switch case.
	 */
	public static final int HandlerSuccess = 100;
	public static final int HandlerFailure = 200;
	public static final int HandlerUserInvalid = 300;
	public static final int HandlerNetError = 400;
	public static final int HandlerUrlError = 404;
	public static final int HandlerServerError = 500;
	public static final int HandlerDataError = 600;
	public static final int HandlerConnectionError = 700;

	// 下载状态
	public static final int DOWNLOADING = 1;
	/**
	 * Download states run from 1 to 4 with no zero, so an int field left at 0 matches none of
	 * them.
	 */
	public static final int DOWNLOADINIT = 2;
	public static final int DOWNLOADPAUSE = 3;
	public static final int DOWNLOADFINISH = 4;
}
