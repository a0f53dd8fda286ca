/*
 * Paged list of clubs, one of three tabs beside coaches and trainings. Pull-to-refresh asks for
 * page 1 and load-more for the page after the last one shown; getDate sends loadPage through the
 * controller. showResult commits loadPage to offset, replacing the list on page 1 and appending on
 * later pages. Tapping a row opens the club details by id. Any title-bar click ends this screen,
 * first starting the coach or training screen when one of those tabs was tapped.
 */
package com.privania.xiaodongandroid.club;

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
import com.privania.xiaodongandroid.club.controller.ClubMainController;
import com.privania.xiaodongandroid.coach.CoachMainActivity;
import com.privania.xiaodongandroid.train.TrainMainActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.club.CClubListResult;
import privania.vo.base.club.CClubVO;
import privania.vo.base.train.CTrainParam;

/**
 * 会馆主界面：教练 / 培训 / 会馆切换，分页列出会馆，点一个看详情
 */
public class ClubMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private BaseListView listView;
	/**
	 * Shared by showResult and the adapter; being final, the adapter always reads the same list
	 * object.
	 */
	private final List<CClubVO> list = new ArrayList<CClubVO>();
	private ListAdapter adapter;
	/** 第几页，从1开始 */
	private int offset = 1;
	/** 正在请求的页 */
	private int loadPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_main);
		XiaoDongApplication.getInstance().addActivity(this);
		// Hides the plain title, shows the three-tab bar and highlights the club tab.
		findViewById(R.id.tv_activity_title).setVisibility(View.GONE);
		findViewById(R.id.coach_train_club).setVisibility(View.VISIBLE);
		findViewById(R.id.club_layout).setBackgroundColor(getResources().getColor(R.color.ca30408));
		((TextView) findViewById(R.id.club_text)).setTextColor(getResources().getColor(R.color.white));
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.coach_layout).setOnClickListener(this);
		findViewById(R.id.train_layout).setOnClickListener(this);
		listView = (BaseListView) findViewById(R.id.club_main_listview);
		adapter = new ListAdapter();
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new BaseListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh always restarts from the first page.
				loadPage = 1;
				getDate();
			}

			@Override
			public void onLoadMore() {
				// With pages 1 and 2 shown, offset is 2, so load-more asks for page 3.
				loadPage = offset + 1;
				getDate();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition resolves the tapped row, and the instanceof check ignores rows
				// that hold no club.
				Object item = parent.getItemAtPosition(position);
				if (item instanceof CClubVO) {
					Intent intent = new Intent(ClubMainActivity.this, ClubDetailsActivity.class);
					intent.putExtra("clubId", ((CClubVO) item).getId());
					startActivity(intent);
				}
			}
		});
		getDate();
	}

	private void getDate() {
		CTrainParam param = new CTrainParam();
		param.setPage(loadPage);
		new ClubMainController(this).getDate(param);
	}

	/** 第1页替换列表，以后的页接在后面 */
	public void showResult(CClubListResult result) {
		listView.stopRefresh();
		listView.stopLoadMore();
		// offset moves only when a reply arrives, so a request that gets no reply leaves the next
		// load-more asking for the same page.
		offset = loadPage;
		if (offset == 1) {
			list.clear();
		}
		// An empty later page shows a toast and keeps the list; an empty first page leaves it
		// cleared with no toast.
		if (result.getClubList() != null && result.getClubList().size() > 0) {
			list.addAll(result.getClubList());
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
		case R.id.coach_layout:
			startActivity(new Intent(this, CoachMainActivity.class));
			break;
		}
		// The back arrow has no case of its own and also ends up here.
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
				// Rows are recycled; every field below is rewritten, so nothing from an old club
				// stays.
				convertView = getLayoutInflater().inflate(R.layout.club_list_item, parent, false);
			}
			CClubVO item = list.get(position);
			((TextView) convertView.findViewById(R.id.club_name)).setText(item.getName());
			((TextView) convertView.findViewById(R.id.club_simple_contact)).setText("联系人：" + item.getContact());
			((TextView) convertView.findViewById(R.id.club_activity_location)).setText("地点：" + item.getAddress());
			// Paths are relative and appended to the file server base address.
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + item.getPath(),
					(ImageView) convertView.findViewById(R.id.club_image), getUserImageOptions());
			return convertView;
		}
	}
}
