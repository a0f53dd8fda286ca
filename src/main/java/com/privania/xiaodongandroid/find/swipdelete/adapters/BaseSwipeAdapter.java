/*
 * Base adapter for lists whose rows contain a SwipeLayout; it keeps at most one row open while
 * views are recycled. ItemManager maps each bound SwipeLayout to its current position and listens
 * to it. It remembers the open position and closes any other open row when one opens.
 */
package com.privania.xiaodongandroid.find.swipdelete.adapters;

import android.view.View;
import android.widget.BaseAdapter;

import com.privania.xiaodongandroid.base.swipdelete.intef.SwipeAdapterInterface;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 列表项可左滑的适配器：子类在 getView 里把新行交给 mItemManger.initialize、复用的行交给
 * mItemManger.updateConvertView；同一时间只有一行打开，复用的行按其新位置打开或关闭。
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

	protected ItemManager mItemManger = new ItemManager();

	public class ItemManager implements SwipeLayout.SwipeListener {

		/**
		 * Weak keys let row views that the list drops be garbage-collected. A recycled layout is
		 * simply put again with its new position.
		 */
		private final Map<SwipeLayout, Integer> positions = new WeakHashMap<SwipeLayout, Integer>();
		/**
		 * Position of the open row, or -1 when no row is open.
		 */
		private int openPosition = -1;

		public void initialize(View convertView, int position) {
			bind(convertView, position);
		}

		public void updateConvertView(View convertView, int position) {
			bind(convertView, position);
		}

		private void bind(View convertView, int position) {
			// The view id comes from the subclass through getSwipeLayoutResourceId. Rows without
			// that view are skipped.
			SwipeLayout layout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
			if (layout == null) {
				return;
			}
			positions.put(layout, position);
			layout.setSwipeListener(this);
			// State is restored by position, not by view. A recycled view that was open for row 3
			// closes when it is rebound to row 7.
			if (position == openPosition) {
				layout.open();
			} else {
				layout.close();
			}
		}

		@Override
		public void onOpen(SwipeLayout layout) {
			Integer position = positions.get(layout);
			openPosition = position == null ? -1 : position;
			for (SwipeLayout other : positions.keySet()) {
				if (other != layout && other.isOpen()) {
					other.close();
				}
			}
		}

		@Override
		public void onClose(SwipeLayout layout) {
			Integer position = positions.get(layout);
			if (position != null && position == openPosition) {
				openPosition = -1;
			}
		}
	}
}
