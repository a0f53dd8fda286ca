/*
 * Pages a fixed list of prebuilt ImageViews. Each page adds the view at its position to the
 * container, and destroying the page removes it again, with the view itself serving as the page
 * key.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 赛事轮播：每页一张banner图片
 */
public class CompetitionMainViewPagerAdapter extends PagerAdapter {

	private Context context;
	private List<ImageView> banners;

	public CompetitionMainViewPagerAdapter(Context context, List<ImageView> banners) {
		this.context = context;
		this.banners = banners;
	}

	@Override
	public int getCount() {
		return banners == null ? 0 : banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Page keys are the views themselves, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = banners.get(position);
		// A view can have only one parent, so destroyItem must remove it before the same banner is
		// added again.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
