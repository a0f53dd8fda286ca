/*
 * Lists training classes page by page, as one of three screens alongside the coach and club
 * screens. onResume and the list's pull gestures set loadPage and call getDate, which sends that
 * page to TrainMainController together with the first flag. showResult then records the page as
 * shown, clears the rows on page 1, appends the new rows and rebuilds the adapter; after a
 * load-more it scrolls to the new rows. A horizontal swipe on the list opens the club or coach
 * screen, and a tap on the coach or club tab opens that screen.
 */
package com.privania.xiaodongandroid.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.club.ClubMainActivity;
import com.privania.xiaodongandroid.coach.CoachMainActivity;
import com.privania.xiaodongandroid.train.adapter.TrainMainAdapter;
import com.privania.xiaodongandroid.train.controller.TrainMainController;
import com.privania.xiaodongandroid.util.ListViewSlideParameterUtil;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.train.CTrainListResult;
import privania.vo.base.train.CTrainParam;
import privania.vo.base.train.CTrainVO;

/**
 * 培训主界面（不是培训班详情界面）
 */
public class TrainMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private LinearLayout coach_train_club;

	private RelativeLayout coach_layout;
	private RelativeLayout train_layout;
	private RelativeLayout club_layout;

	private TextView coach_textview;
	private TextView train_text;
	private TextView club_text;

	private BaseListView train_main_listview;
	/**
	 * 1-based number of the last page shown.
	 */
	private int offset = 1;// 第几页，默认从第一页开始
	/** 正在请求的页 */
	private int loadPage = 1;
	/**
	 * onLoadMore sets this to true and onRefresh sets it to false; showResult moves the list
	 * position only when it is true.
	 */
	private boolean isReflush;// 是上拉加载还是下拉刷新
	private List<CTrainVO> trainList = new ArrayList<CTrainVO>();
	/**
	 * Sent with every request. It is true until the first pull gesture and stays false after that,
	 * because onResume does not reset it.
	 */
	private Boolean first = true;// 是否是第一次加载

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_main);
		XiaoDongApplication.getInstance().addActivity(this);
		offset = 1;// 默认第一页数据加载
		initView();
	}

	@Override
	protected void onResume() {
		// Back on the screen, the list starts again from the first page instead of appending it.
		loadPage = 1;
		getDate();
		super.onResume();
	}

	private void getDate() {
		CTrainParam trainParam = new CTrainParam();
		TrainMainController controller = new TrainMainController(this);
		trainParam.setPage(loadPage);// 从第loadPage页开始
		controller.getDate(trainParam, first);
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("培训");
		tv_activity_title.setVisibility(View.GONE);

		coach_train_club = (LinearLayout) findViewById(R.id.coach_train_club);
		coach_train_club.setVisibility(View.VISIBLE);

		coach_layout = (RelativeLayout) findViewById(R.id.coach_layout);// 教练
		coach_textview = (TextView) findViewById(R.id.coach_textview);
		train_layout = (RelativeLayout) findViewById(R.id.train_layout);// 培训
		train_text = (TextView) findViewById(R.id.train_text);
		club_layout = (RelativeLayout) findViewById(R.id.club_layout);// 会馆
		club_text = (TextView) findViewById(R.id.club_text);

		train_layout.setBackgroundColor(getResources().getColor(R.color.ca30408));
		train_text.setTextColor(getResources().getColor(R.color.white));

		coach_layout.setOnClickListener(this);
		club_layout.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		train_main_listview = (BaseListView) findViewById(R.id.train_main_listview);
		train_main_listview.setPullLoadEnable(true);// 这个是上拉加载的标志
		train_main_listview.setPullRefreshEnable(true);// 这个是下拉刷新的标志
		train_main_listview.setXListViewListener(new BaseListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				loadPage = 1;
				isReflush = false;
				first = false;
				getDate();
			}

			@Override
			public void onLoadMore() {
				// offset changes only in showResult, so a request that never reaches showResult
				// leaves it as it was, and the next load-more asks for the same page again.
				// Example: after pages 1 and 2 are shown, offset is 2 and this requests page 3.
				loadPage = offset + 1;
				isReflush = true;
				first = false;
				getDate();
			}
		});
	}

	/**
	 * Both indicators are stopped, whichever gesture started the request.
	 */
	public void stopLoad() {
		train_main_listview.stopLoadMore();
		train_main_listview.stopRefresh();
	}

	public void showResult(CTrainListResult trainResult) {
		// The requested page becomes the last page shown only here, once a response has arrived.
		offset = loadPage;
		// Page 1 comes from a resume or a pull-to-refresh, so the rows already shown are dropped
		// before the new ones are added.
		if (offset == 1) {
			if (trainList != null) {
				trainList.clear();
			}
		}
		// A null list leaves the rows unchanged and shows no toast.
		if (trainResult.getTrainList() != null) {
			if (trainResult.getTrainList().size() > 0) {
				trainList.addAll(trainResult.getTrainList());
			} else {
				// An empty page still advances offset to loadPage. Example: if page 3 comes back
				// empty, the next load-more asks for page 4.
				showToast("无更多数据");
			}
		}
		// A new adapter is set on every response, which moves the list back to its top; the
		// selection below puts it back in place after a load-more.
		TrainMainAdapter adapter = new TrainMainAdapter(this, trainList);
		train_main_listview.setAdapter(adapter);

		train_main_listview.setOnTouchListener(touchListener);// 加上手势滑动监听

		if (isReflush) {
			// Example: page 1 gave 10 rows and page 2 gives 10, so the size is 20 and the
			// selection is 20 − 10 = 10, the first new row. With 10 rows or fewer in total, the
			// list jumps to the end instead.
			if (trainList.size() > 10 && trainResult.getTrainList() != null) {
				train_main_listview.setSelectionFromTop(trainList.size() - trainResult.getTrainList().size(), 0);
			} else {
				train_main_listview.setSelectionFromTop(trainList.size(), 0);
			}
		}
	}

	private View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean isconsume = false;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The start point goes into static fields of ListViewSlideParameterUtil so that
				// isSlide can compare it with the end point on ACTION_UP.
				ListViewSlideParameterUtil.fx = (int) event.getRawX();
				ListViewSlideParameterUtil.fy = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				ListViewSlideParameterUtil.tx = (int) event.getRawX();
				ListViewSlideParameterUtil.ty = (int) event.getRawY();
				// 1 opens the club screen, −1 opens the coach screen, and 0 only consumes the
				// event. Any other value, and every non-UP action, returns false, so the list
				// still scrolls and handles taps itself.
				int temp = ListViewSlideParameterUtil.isSlide();
				if (temp == 1) {// 跳转到会馆
					Intent in = new Intent(TrainMainActivity.this, ClubMainActivity.class);
					startActivity(in);
					isconsume = true;
				} else if (temp == -1) {// 跳转到教练
					Intent in = new Intent(TrainMainActivity.this, CoachMainActivity.class);
					startActivity(in);
					isconsume = true;
				} else if (temp == 0) {
					isconsume = true;
				}
				break;
			}
			return isconsume;
		}
	};

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.coach_layout:
			intent.setClass(this, CoachMainActivity.class);
			startActivity(intent);
			break;
		case R.id.club_layout:
			intent.setClass(this, ClubMainActivity.class);
			startActivity(intent);
			break;
		}
		// This runs after the switch for every click, including the left title icon, which has no
		// case of its own, so any click finishes this screen.
		XiaoDongApplication.getInstance().finishActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this activity directly and consumes the key, so the default back handling
		// never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
