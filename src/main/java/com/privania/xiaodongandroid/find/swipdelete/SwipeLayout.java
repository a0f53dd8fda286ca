/*
 * Frame layout whose last child slides left over the first child, revealing the first child as a
 * menu. The slide is done with translationX on the top child. onInterceptTouchEvent takes over a
 * gesture once it passes the touch slop and is more horizontal than vertical. onTouchEvent then
 * follows the finger and, on release, snaps open or closed at half the menu width. open, close and
 * setSwipeEnabled use the same moveTo, which is the only place that changes the open flag, and it
 * calls the listener only when that flag really changes.
 */
package com.privania.xiaodongandroid.find.swipdelete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左滑显示菜单的列表项：第一个子视图是藏在下面的菜单（靠右放），最后一个子视图是上面的内容；
 * 向左滑动内容即露出菜单。
 */
public class SwipeLayout extends FrameLayout {

	/** 打开、关闭时的通知 */
	public interface SwipeListener {
		void onOpen(SwipeLayout layout);

		void onClose(SwipeLayout layout);
	}

	private boolean swipeEnabled = true;
	private boolean open = false;
	private boolean dragging = false;
	private float downX, downY;
	/**
	 * System touch slop in pixels. Horizontal movement at or below it is not treated as a swipe.
	 */
	private final int touchSlop;
	private SwipeListener swipeListener;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSwipeEnabled(boolean enabled) {
		swipeEnabled = enabled;
		if (!enabled) {
			close();
		}
	}

	public void setSwipeListener(SwipeListener listener) {
		swipeListener = listener;
	}

	public boolean isOpen() {
		return open;
	}

	public void open() {
		moveTo(-menuWidth(), true);
	}

	public void close() {
		moveTo(0, false);
	}

	private View surface() {
		return getChildAt(getChildCount() - 1);
	}

	private int menuWidth() {
		// With fewer than two children there is no menu, so the width is 0 and open() leaves the
		// surface where it is.
		return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
	}

	private void moveTo(float x, boolean nowOpen) {
		if (getChildCount() > 0) {
			surface().setTranslationX(x);
		}
		if (open != nowOpen) {
			open = nowOpen;
			if (swipeListener != null) {
				if (open) {
					swipeListener.onOpen(this);
				} else {
					swipeListener.onClose(this);
				}
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!swipeEnabled || getChildCount() < 2) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				// Stops the parent, such as a list, from intercepting the rest of this gesture, so
				// it cannot scroll while the row is being dragged.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swipeEnabled || getChildCount() < 2) {
			return super.onTouchEvent(ev);
		}
		float start = open ? -menuWidth() : 0;
		// The offset is measured from where the surface rested and clamped to [-menuWidth, 0].
		// With a 200 px menu, starting closed: a 150 px move left gives -150, a 300 px move left
		// gives -200, and any move right gives 0.
		float x = Math.max(-menuWidth(), Math.min(0, start + ev.getX() - downX));
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			surface().setTranslationX(x);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// Snaps at the halfway point. With a 200 px menu, releasing at -120 opens and
			// releasing at -80 closes.
			if (x < -menuWidth() / 2f) {
				open();
			} else {
				close();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
