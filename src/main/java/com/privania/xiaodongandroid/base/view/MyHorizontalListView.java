/*
 * A horizontally scrolling row of adapter items: every view is built at once inside one horizontal
 * LinearLayout, with no recycling, and rebuilt whenever the adapter reports a change or a listener
 * or adapter is set. Click and long-click callbacks get the position and adapter.getItemId, with a
 * null parent.
 */
package com.privania.xiaodongandroid.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：按adapter把条目横排铺开，数据变化时重铺；
 * 点击和长按回调中的parent为null
 */
public class MyHorizontalListView extends HorizontalScrollView {

	private LinearLayout container;
	private ListAdapter adapter;
	private AdapterView.OnItemClickListener onItemClickListener;
	private AdapterView.OnItemLongClickListener onItemLongClickListener;

	/**
	 * Both change and invalidation rebuild every item from scratch.
	 */
	private DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			bindView();
		}

		@Override
		public void onInvalidated() {
			bindView();
		}
	};

	public MyHorizontalListView(Context context) {
		super(context);
		init(context);
	}

	public MyHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			// The previous adapter is unregistered so its later changes no longer rebuild this
			// view.
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		bindView();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
		// Rebinding attaches the new listener to views already shown; passing null leaves the
		// rebuilt views without one.
		bindView();
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
		bindView();
	}

	private void bindView() {
		container.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// convertView is always null, so the adapter creates a new view for each item on each
			// rebuild, and the cost grows with the item count.
			View view = adapter.getView(i, null, container);
			if (onItemClickListener != null) {
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onItemClick(null, v, position,
								adapter.getItemId(position));
					}
				});
			}
			if (onItemLongClickListener != null) {
				view.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// The listener's result tells the platform whether the long press was
						// consumed.
						return onItemLongClickListener.onItemLongClick(null, v,
								position, adapter.getItemId(position));
					}
				});
			}
			container.addView(view);
		}
	}
}
