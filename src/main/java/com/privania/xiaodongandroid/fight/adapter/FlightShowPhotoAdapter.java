/*
 * Pages over a fixed list of ready-made views held by reference. instantiateItem adds the page's
 * view to the container and returns that same view as the page key. That is why isViewFromObject
 * can compare by identity, and why destroyItem can remove the view by casting the key back.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片浏览的翻页适配器：每页一张图片的View
 */
public class FlightShowPhotoAdapter extends PagerAdapter {

	private List<View> views;

	public FlightShowPhotoAdapter(Context context, List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
