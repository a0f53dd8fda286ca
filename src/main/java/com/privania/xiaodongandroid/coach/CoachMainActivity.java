/*
 * Paged list of coaches, one of three tabs beside trainings and clubs. getDate sends loadPage
 * through the controller; showResult copies it into offset, clears the list for page 1 and appends
 * later pages. Pull-to-refresh requests page 1, and load-more requests the page after offset.
 * Tapping a coach opens its details by id. Any title-bar click ends this screen, first opening the
 * training or club screen when one of those tabs was tapped.
 */
package com.privania.xiaodongandroid.coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.coach.controller.CoachMainController;
import com.privania.xiaodongandroid.club.ClubMainActivity;
import com.privania.xiaodongandroid.train.TrainMainActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.coach.CCoachListResult;
import privania.vo.base.coach.CCoachVO;
import privania.vo.base.train.CTrainParam;

/**
 * 教练主界面：教练 / 培训 / 会馆切换，分页列出教练，点一个看详情
 */
public class CoachMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private BaseListView listView;
	/**
	 * Read by the adapter and filled by showResult; the same list object is kept for the screen's
	 * whole life.
	 */
	private final List<CCoachVO> list = new ArrayList<CCoachVO>();
	private ListAdapter adapter;
	/** 第几页，从1开始 */
	private int offset = 1;
	/** 正在请求的页 */
	private int loadPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_main);
		XiaoDongApplication.getInstance().addActivity(this);
		// Hides the plain title, shows the three-tab bar and highlights the coach tab.
		findViewById(R.id.tv_activity_title).setVisibility(View.GONE);
		findViewById(R.id.coach_train_club).setVisibility(View.VISIBLE);
		findViewById(R.id.coach_layout).setBackgroundColor(getResources().getColor(R.color.ca30408));
		((TextView) findViewById(R.id.coach_textview)).setTextColor(getResources().getColor(R.color.white));
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.club_layout).setOnClickListener(this);
		findViewById(R.id.train_layout).setOnClickListener(this);
		listView = (BaseListView) findViewById(R.id.coach_main_listview);
		adapter = new ListAdapter();
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new BaseListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh always goes back to the first page.
				loadPage = 1;
				getDate();
			}

			@Override
			public void onLoadMore() {
				// For example, after page 3 is shown offset is 3, so load-more requests page 4.
				loadPage = offset + 1;
				getDate();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row is resolved through the list, and rows that do not hold a coach
				// are ignored.
				Object item = parent.getItemAtPosition(position);
				if (item instanceof CCoachVO) {
					Intent intent = new Intent(CoachMainActivity.this, CoachDetailsActivity.class);
					intent.putExtra("coachId", ((CCoachVO) item).getId());
					startActivity(intent);
				}
			}
		});
		getDate();
	}

	private void getDate() {
		CTrainParam param = new CTrainParam();
		param.setPage(loadPage);
		new CoachMainController(this).getDate(param);
	}

	/** 第1页替换列表，以后的页接在后面 */
	public void showResult(CCoachListResult result) {
		listView.stopRefresh();
		listView.stopLoadMore();
		// The requested page counts as shown only once its reply arrives; until then offset stays
		// on the previous page.
		offset = loadPage;
		if (offset == 1) {
			list.clear();
		}
		// An empty later page leaves the list as it is and shows a toast; an empty first page
		// leaves it empty without one.
		if (result.getCoachList() != null && result.getCoachList().size() > 0) {
			list.addAll(result.getCoachList());
		} else if (offset > 1) {
			showToast("无更多数据");
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.train_layout:
			startActivity(new Intent(this, TrainMainActivity.class));
			break;
		case R.id.club_layout:
			startActivity(new Intent(this, ClubMainActivity.class));
			break;
		}
		// Reached for every click, including the back arrow, which has no case of its own.
		finish();
	}

	private class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled row is reused as it is, since all of its fields are set again below.
				convertView = getLayoutInflater().inflate(R.layout.coach_main_listview_item, parent, false);
			}
			CCoachVO item = list.get(position);
			((TextView) convertView.findViewById(R.id.coach_name)).setText(item.getName());
			((TextView) convertView.findViewById(R.id.coach_item_level)).setText(item.getLevel() + " " + item.getArea());
			((TextView) convertView.findViewById(R.id.coach_item_fee)).setText(item.getFee());
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + item.getPath(),
					(ImageView) convertView.findViewById(R.id.coach_image), getUserImageOptions());
			return convertView;
		}
	}
}
