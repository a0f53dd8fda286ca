/*
 * Plain holder for a screen's width and height in pixels, with public fields.
 */
package com.privania.xiaodongandroid.model;

/**
 * 屏幕尺寸（像素）
 */
public class BaseDisplayMetrics {

	public int widthPixels;

	public int heightPixels;
}
