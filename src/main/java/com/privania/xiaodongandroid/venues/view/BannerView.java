/*
 * Shows a list of image paths in a swipeable pager and can turn pages on a timer. Callers set the
 * list, then build the pager with initView, then start and stop the timer. The adapter and the
 * timer both read the pictureList field directly.
 */
package com.privania.xiaodongandroid.venues.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privania.xiaodongandroid.base.constant.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setTrainPictureList 给图片路径，initView 建好翻页，bannerStartPlay 起每 4 秒翻到下一张，
 * bannerStopPlay 停
 */
public class BannerView extends FrameLayout {

	/**
	 * Delay between automatic page turns, in milliseconds.
	 */
	private static final long PERIOD = 4000;

	private List<String> pictureList = new ArrayList<String>();
	private ViewPager pager;

	/**
	 * Reposts itself after every run. Once started, it keeps firing every PERIOD until
	 * bannerStopPlay removes it.
	 */
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			// When the pager is not built or the list is empty, the turn is skipped but still
			// rescheduled; this also avoids a modulo by zero.
			if (pager != null && pictureList.size() > 0) {
				// Wraps to the first page after the last. With 3 pictures, page 2 goes to (2 + 1)
				// % 3 = 0.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pictureList.size());
			}
			postDelayed(this, PERIOD);
		}
	};

	public BannerView(Context context) {
		super(context);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTrainPictureList(List<String> pictureList) {
		// A null list becomes empty, so getCount and the timer can call size() without a null
		// check.
		this.pictureList = pictureList == null ? new ArrayList<String>() : pictureList;
	}

	public void initView(Context context) {
		// Clears any earlier pager, so repeated calls leave only one.
		removeAllViews();
		pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pictureList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(container.getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each entry is a path appended to AppData.URL_FILE_ADDRESS. ImageLoader fills the
				// new ImageView asynchronously.
				ImageLoader.getInstance().displayImage(AppData.URL_FILE_ADDRESS + pictureList.get(position), image);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bannerStartPlay() {
		// Removing first keeps repeated start calls from stacking several timers.
		removeCallbacks(next);
		postDelayed(next, PERIOD);
	}

	public void bannerStopPlay() {
		removeCallbacks(next);
	}
}
