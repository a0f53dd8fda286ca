/*
 * A vertical LinearLayout that shows every adapter item at once, for use inside a ScrollView.
 * Views are rebuilt from scratch on each adapter change and whenever the adapter or click listener
 * is set, and clicks report the item object rather than its id.
 */
package com.privania.xiaodongandroid.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * 放在ScrollView中的列表：按adapter把所有条目竖排铺开，数据变化时重铺
 */
public class MyScrollViewListView extends LinearLayout {

	private Adapter adapter;
	private MyOnItemClickListener onItemClickListener;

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

	public MyScrollViewListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public MyScrollViewListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			// Unregistering keeps a replaced adapter from rebuilding this layout.
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		bindView();
	}

	public void setOnItemClickListener(MyOnItemClickListener listener) {
		onItemClickListener = listener;
		bindView();
	}

	private void bindView() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// Without a convertView every item is created anew on each rebuild, so large lists
			// cost more here than in a ListView.
			final View view = adapter.getView(i, null, this);
			if (onItemClickListener != null) {
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// This layout is passed as parent, and the item is read with
						// adapter.getItem at click time, so it reflects the data at that position
						// when clicked.
						onItemClickListener.onItemClick(MyScrollViewListView.this,
								view, position, adapter.getItem(position));
					}
				});
			}
			addView(view);
		}
	}

	/**
	 * 条目点击回调，data为adapter.getItem(position)
	 */
	public interface MyOnItemClickListener {
		void onItemClick(ViewGroup parent, View view, int position, Object data);
	}
}
