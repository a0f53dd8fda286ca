/*
 * Lazily created singleton; getInstance is synchronized, so concurrent first calls share one
 * instance.
 */
package com.privania.xiaodongandroid.util;

/**
 * 图片加载器单例
 */
public class ImageLoader {

	private static ImageLoader instance;

	private ImageLoader() {
	}

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}
}
