/*
 * Picture view that zooms with a pinch, switches between fitted and double size on a double tap,
 * and pans while zoomed. At scale 1 it shows the picture with the scale type it had at
 * construction. The first zoom copies the current image matrix and switches to MATRIX, and later
 * zooms and pans all change that one matrix. Every touch goes to both detectors, and the parent is
 * told not to intercept while the picture is zoomed or more than one finger is down.
 */
package com.privania.xiaodongandroid.image;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 图片浏览页的图片控件：双指缩放，双击放大或还原，放大后可拖动
 */
public class TouchImageView extends ImageView {

	/** 最大放大倍数 */
	private static final float MAX_SCALE = 4f;

	private final Matrix matrix = new Matrix();
	/** 相对布局中原样显示的倍数，1为未放大 */
	private float scale = 1f;
	private ScaleType fitType;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Saved here so that zoom can restore the layout's own scale type when the picture goes
		// back to scale 1.
		fitType = getScaleType();
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The detector's factor is relative to the previous event, so multiplying keeps
				// scale absolute: at scale 2, a factor of 1.1 asks for 2.2.
				zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Any scale above 1 goes back to fitted; at 1 the picture doubles around the
				// tapped point.
				zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// At scale 1 the picture is fitted, so drags are ignored. The distances are
				// negated so that the picture moves with the finger.
				if (scale > 1f) {
					matrix.postTranslate(-distanceX, -distanceY);
					setImageMatrix(matrix);
				}
				return true;
			}
		});
	}

	/** 以(x, y)为中心缩放到target倍，不超过MAX_SCALE；缩回1倍以下即还原 */
	private void zoom(float target, float x, float y) {
		// Only the top is clamped; any target at or below 1, such as a pinch down to 0.8, resets
		// to the fitted view.
		target = Math.min(target, MAX_SCALE);
		if (target <= 1f) {
			scale = 1f;
			setScaleType(fitType);
			return;
		}
		// Entering zoom starts from the matrix the fitted scale type produced, so the picture does
		// not jump on the switch to MATRIX.
		if (scale == 1f) {
			matrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		// Scales by the ratio to the current scale: going from 2 to 3 posts a factor of 1.5 around
		// (x, y).
		matrix.postScale(target / scale, target / scale, x, y);
		scale = target;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 放大或双指时不让ViewPager翻页
		getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Every event is consumed, so both detectors keep receiving the rest of the gesture.
		return true;
	}
}
