/*
 * Vertical wheel built on a LinearLayout. rebuild() removes all child views and adds rows centred
 * on currentItem, each taking an equal share of the height, with the current row opaque and the
 * others at 40% alpha. The adapter supplies the rows. setCurrentItem clamps the index, notifies
 * change listeners and rebuilds. onTouchEvent turns vertical drags into whole-item steps and a tap
 * without movement into a click on the row under the finger, and it tells scroll listeners when a
 * touch starts and ends.
 */
package com.privania.xiaodongandroid.newdialog.wheelview.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.privania.xiaodongandroid.newdialog.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖直排列当前项及上下各几项，当前项在中间；上下拖动一项的高度换一项，点某一项选中它。
 * 选中项变化、开始和结束拖动、点击项时通知对应的监听。
 */
public class WheelView extends LinearLayout {

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	/** 显示的项数（奇数，当前项居中） */
	private int visibleItems = 5;
	private float lastY;
	private boolean moved;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	/**
	 * When the adapter reports a change, the current index is clamped to the new range again and
	 * the rows are redrawn.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			setCurrentItem(currentItem);
			rebuild();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		// The index is clamped to the new adapter's range without notifying listeners; an empty
		// adapter leaves it at 0.
		currentItem = Math.max(0, Math.min(currentItem, count() - 1));
		rebuild();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 超出范围的位置取最近的一项；位置变化时通知OnWheelChangedListener
	 */
	public void setCurrentItem(int index) {
		// With no items, the index stays as it is and no listener is called.
		if (count() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, count() - 1));
		// Listeners run only when the index really changes, and they run before the rows are
		// rebuilt.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			rebuild();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	public void removeClickingListener(OnWheelClickedListener listener) {
		clickingListeners.remove(listener);
	}

	private int count() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/** 重新放入当前项前后的项，范围外用空项 */
	private void rebuild() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		// An even count still draws 2 * (count / 2) + 1 rows, so a count of 4 draws 5.
		int half = visibleItems / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			// Positions before the first item or after the last use the adapter's empty row.
			View item = i >= 0 && i < count() ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
			if (item == null) {
				// A null row becomes a blank View, so every slot keeps its equal share of the
				// height.
				item = new View(getContext());
			}
			item.setAlpha(i == currentItem ? 1f : 0.4f);
			// A height of 0 with weight 1 splits the wheel's height evenly between the rows.
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	private int itemHeight() {
		// Both guards prevent a division by zero: before layout, getHeight() is 0 and the result
		// is raised to 1.
		return Math.max(1, getHeight() / Math.max(1, visibleItems));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			moved = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 向下拖动一项的高度回到上一项，向上拖动到下一项
			int steps = (int) ((event.getY() - lastY) / itemHeight());
			if (steps != 0) {
				moved = true;
				// lastY advances by whole steps only, so the 10 px left over carries into the next
				// move.
				lastY += steps * itemHeight();
				// setCurrentItem clamps the index, so a drag past either end stops at the first or
				// last item.
				setCurrentItem(currentItem - steps);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A tap is an UP with no step taken during the gesture; a CANCEL only ends the
			// scrolling.
			if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
				// This finds the row under the finger relative to the current row. For example,
				// with 5 rows of 40 px and current item 10, a tap at y = 130 gives 10 - 2 + 3 =
				// 11.
				int item = currentItem - visibleItems / 2 + (int) (event.getY() / itemHeight());
				if (item >= 0 && item < count()) {
					// Click listeners run before the item becomes current, so getCurrentItem still
					// returns the old index inside them.
					for (OnWheelClickedListener listener : clickingListeners) {
						listener.onItemClicked(this, item);
					}
					setCurrentItem(item);
				}
			}
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		default:
			break;
		}
		// Returning true for every action keeps the MOVE and UP events of a gesture coming to this
		// view.
		return true;
	}
}
