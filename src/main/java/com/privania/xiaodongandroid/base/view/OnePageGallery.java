/*
 * A Gallery whose fling moves exactly one item whatever its speed, by replacing the fling with a
 * single left or right D-pad key press.
 */
package com.privania.xiaodongandroid.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 每次滑动只翻一页的Gallery
 */
@SuppressWarnings("deprecation")
public class OnePageGallery extends Gallery {

	public OnePageGallery(Context context) {
		super(context);
	}

	public OnePageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OnePageGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 向左滑看下一页，向右滑看上一页
		int keyCode = e2.getX() < e1.getX() ? KeyEvent.KEYCODE_DPAD_RIGHT
				: KeyEvent.KEYCODE_DPAD_LEFT;
		// Returning true marks the fling as handled, so the Gallery's own multi-item fling
		// scrolling does not run.
		onKeyDown(keyCode, null);
		return true;
	}
}
