/*
 * Pages through a fixed list of already-built Views, one per position, and adds each to the
 * container when the pager asks for it. When the context is a GuideActivity, the last page gets a
 * click listener that calls its toHomeActivity.
 */
package com.privania.xiaodongandroid.welcome.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.privania.xiaodongandroid.welcome.GuideActivity;

import java.util.List;

/**
 * 引导页适配器：每页一个View，点击最后一页进入首页
 */
public class BasePagerAdapter extends PagerAdapter {

	private Context context;
	private List<View> views;

	public BasePagerAdapter(Context context, List<View> views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the Views themselves, so a view matches only its own object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// Only the final page gets the listener; with any other context, no page reacts to clicks
		// here. The listener is set again each time that page is instantiated, replacing the
		// earlier one.
		if (position == views.size() - 1 && context instanceof GuideActivity) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((GuideActivity) context).toHomeActivity();
				}
			});
		}
		// The same View objects are reused, so destroyItem must remove each one before it can be
		// added again.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
