/*
 * Declares an empty public class with no fields or methods.
 */
package com.privania.xiaodongandroid.sina.weibo.openapi;

public class Remind {
}
