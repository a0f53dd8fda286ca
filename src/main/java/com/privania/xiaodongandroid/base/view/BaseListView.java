/*
 * A ListView with a pull-down header and a pull-up or clickable footer: onTouchEvent resizes the
 * header height and the footer's bottom padding while the finger moves, and on release decides
 * whether to call onRefresh or onLoadMore. pullRefreshing and pullLoading stay true until the
 * owner calls stopRefresh or stopLoadMore, blocking repeated callbacks meanwhile. The footer is
 * attached in the first setAdapter, and loading more stays off until setPullLoadEnable(true).
 */
package com.privania.xiaodongandroid.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;

/**
 * 可下拉刷新、上拉（或点底部）加载更多的ListView
 */
public class BaseListView extends ListView {

	/** 拉动距离与手指移动距离之比的倒数 */
	private static final float OFFSET_RADIO = 1.8f;
	/** 上拉超过此距离（px）松手即加载更多 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means no reference point; it is reset on release and taken from the next event.
	 */
	private float lastY = -1;
	private IXListViewListener listViewListener;

	private View headerView;
	private View headerContent;
	private TextView headerHint;
	private ProgressBar headerProgress;
	/**
	 * Full header height from the layout, used both as the pull threshold for refresh and as the
	 * height kept while refreshing.
	 */
	private int headerHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private View footerView;
	private View footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean isFooterReady = false;

	public BaseListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public BaseListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.xlistview_header, null);
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		headerContent = headerView.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
		// The full height is read from the layout params before they are set to 0, so the header
		// starts collapsed; the layout must give the content a fixed height for this threshold to
		// work.
		headerHeight = headerContent.getLayoutParams().height;
		headerContent.getLayoutParams().height = 0;
		addHeaderView(headerView);

		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerContent.setVisibility(View.GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部须是最后一个footer
		if (!isFooterReady) {
			isFooterReady = true;
			// Added only once even when setAdapter is called again.
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			pullLoading = false;
			footerContent.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
			// Tapping the footer loads more just as pulling it up past the threshold does.
			footerContent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			footerContent.setVisibility(View.GONE);
			footerContent.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerProgress.setVisibility(View.GONE);
			headerHint.setText(R.string.xlistview_header_hint_normal);
			// Collapses the header; stopRefresh does nothing when no refresh is running.
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerProgress.setVisibility(View.GONE);
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		listViewListener = l;
	}

	private int getHeaderHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		headerContent.getLayoutParams().height = Math.max(height, 0);
		headerContent.requestLayout();
	}

	private void startLoadMore() {
		// Prevents a second onLoadMore while a load runs; only stopLoadMore clears the flag.
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footerHint.setVisibility(View.GONE);
		footerProgress.setVisibility(View.VISIBLE);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Events can arrive without an ACTION_DOWN reaching this view first, so the first event
		// sets the reference point.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header branch applies only at the top of the list and when the header is already
			// open or the finger moves down; movement is divided by 1.8, so a 90 px drag down
			// grows the header by 50 px, and an upward drag shrinks it down to 0.
			if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// 下拉露出头部
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				headerHint.setText(getHeaderHeight() > headerHeight
						? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				// Keeping the first row selected pins the list to the top, so the drag enlarges
				// the header instead of scrolling.
				setSelection(0);
			} else if (enablePullLoad && !pullLoading
					&& getLastVisiblePosition() == getCount() - 1
					&& (footerView.getPaddingBottom() > 0 || deltaY < 0)) {
				// 上拉拉高底部
				int pull = Math.max(footerView.getPaddingBottom() - (int) (deltaY / OFFSET_RADIO), 0);
				// Moving up gives a negative deltaY, which grows the padding: a 108 px upward drag
				// adds 60 px, past the 50 px threshold, so the hint switches to ready.
				footerView.setPadding(0, 0, 0, pull);
				footerHint.setText(pull > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		// Every other action, such as ACTION_UP or ACTION_CANCEL, ends the drag.
		default:
			lastY = -1;
			if (getHeaderHeight() > 0) {
				// Refresh starts only when the header was pulled beyond its full height; a smaller
				// pull just collapses it.
				if (enablePullRefresh && !pullRefreshing && getHeaderHeight() > headerHeight) {
					pullRefreshing = true;
					headerProgress.setVisibility(View.VISIBLE);
					headerHint.setText(R.string.xlistview_header_hint_loading);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				// While refreshing, the header settles at exactly its full height until
				// stopRefresh collapses it.
				setHeaderHeight(pullRefreshing ? headerHeight : 0);
			}
			if (footerView.getPaddingBottom() > 0) {
				// Padding above 50 px on release starts loading; the padding is reset either way.
				if (footerView.getPaddingBottom() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				footerView.setPadding(0, 0, 0, 0);
			}
			break;
		}
		// The superclass still gets every event, so normal scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}

	/**
	 * 下拉刷新和加载更多的回调
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
