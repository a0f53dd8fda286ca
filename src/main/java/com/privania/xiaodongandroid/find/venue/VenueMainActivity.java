/*
 * Lists venues page by page, filtered by sport type and city, and opens a venue's detail screen on
 * tap. A single CVenuesParam holds the current filters and page. Every filter change,
 * pull-to-refresh or city result calls getVenues(1), while load-more asks for the next page.
 * showResult reads the stored page to decide whether to replace or append. The sport-type row
 * comes from a separate dictionary request under parent code YDLX_0000, and its chips share
 * onClick with the back and city buttons.
 */
package com.privania.xiaodongandroid.find.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.fight.FightCitySearchActivity2;
import com.privania.xiaodongandroid.find.venue.controller.VenueMainController;
import com.privania.xiaodongandroid.find.venue.controller.VenueSportTypeController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.common.CRegionVO;
import privania.vo.base.venues.CVenuesListResult;
import privania.vo.base.venues.CVenuesParam;
import privania.vo.base.venues.CVenuesVO;

/**
 * 场馆：按运动类型（和城市）分页列出场馆，点一个场馆看详情
 */
public class VenueMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private LinearLayout venue_main_sport_layout;
	private BaseListView activity_venue_listview;
	private final List<CVenuesVO> venuesList = new ArrayList<CVenuesVO>();
	private VenueAdapter adapter;
	/** 当前的查询条件：运动类型、城市、页码（从1开始） */
	private final CVenuesParam param = new CVenuesParam();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_main);
		XiaoDongApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("场馆");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.venue_main_city).setOnClickListener(this);
		venue_main_sport_layout = (LinearLayout) findViewById(R.id.venue_main_sport_layout);
		activity_venue_listview = (BaseListView) findViewById(R.id.activity_venue_listview);
		adapter = new VenueAdapter();
		activity_venue_listview.setAdapter(adapter);
		activity_venue_listview.setPullLoadEnable(true);
		activity_venue_listview.setPullRefreshEnable(true);
		activity_venue_listview.setXListViewListener(new BaseListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				getVenues(1);
			}

			@Override
			public void onLoadMore() {
				// The next page is counted from the last page requested; for example, after page 2
				// this asks for page 3 even if page 2 came back empty.
				getVenues(param.getPage() + 1);
			}
		});
		activity_venue_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reading through the list view rather than venuesList means header or footer rows
				// return non-venue items, which the instanceof check skips.
				Object item = parent.getItemAtPosition(position);
				if (item instanceof CVenuesVO) {
					openVenue((CVenuesVO) item);
				}
			}
		});
		CDdinfoParam sportParam = new CDdinfoParam();
		sportParam.setParentCode("YDLX_0000");
		new VenueSportTypeController(this).getDate(sportParam);
		// The sport types and the first venue page are requested together at start.
		getVenues(1);
	}

	private void getVenues(int page) {
		// The page is stored before the request, so showResult sees the page of the latest
		// request; a later request overwrites it.
		param.setPage(page);
		new VenueMainController(this).getDate(param);
	}

	/** 打开场馆详情 */
	void openVenue(CVenuesVO venue) {
		Intent intent = new Intent(this, VenueDetailsActivity.class);
		intent.putExtra("venuesId", venue.getId());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		} else if (v.getId() == R.id.venue_main_city) {
			// 选城市，结果码 5 带回 provinceRegionVO
			FightCitySearchActivity2.setType = 5;
			startActivityForResult(new Intent(this, FightCitySearchActivity2.class), 5);
		} else {
			// 运动类型：tag 为类型编码，"全部"为 null
			param.setSportType((String) v.getTag());
			for (int i = 0; i < venue_main_sport_layout.getChildCount(); i++) {
				View child = venue_main_sport_layout.getChildAt(i);
				((TextView) child).setTextColor(getResources().getColor(child == v ? R.color.c48a1dc : R.color.c484848));
			}
			// A new sport type restarts at page 1, so the list is replaced rather than extended.
			getVenues(1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, or no data, leaves the city filter unchanged.
		if (resultCode == 5 && data != null) {
			CRegionVO region = (CRegionVO) data.getSerializableExtra("provinceRegionVO");
			param.setCity(region.getRegionname());
			((TextView) findViewById(R.id.venue_main_city)).setText("城市：" + region.getRegionname());
			getVenues(1);
		}
	}

	/** 运动类型一行，最前面是"全部" */
	public void showResult(CDdinfoListResult result) {
		venue_main_sport_layout.removeAllViews();
		// The first chip has a null code, so tapping it sets the sport filter to null.
		addSportType(null, "全部");
		if (result.getSportsType() != null) {
			for (CDdinfoVO type : result.getSportsType()) {
				addSportType(type.getSysCode(), type.getSysName());
			}
		}
	}

	private void addSportType(String code, String name) {
		TextView text = new TextView(this);
		text.setText(name);
		text.setTag(code);
		text.setGravity(Gravity.CENTER);
		text.setPadding(24, 0, 24, 0);
		// A chip is highlighted when its code equals the current filter, with null matching null.
		// When the row is rebuilt with no filter set, only the first chip is highlighted.
		boolean selected = code == null ? param.getSportType() == null : code.equals(param.getSportType());
		text.setTextColor(getResources().getColor(selected ? R.color.c48a1dc : R.color.c484848));
		text.setOnClickListener(this);
		venue_main_sport_layout.addView(text, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** 第1页替换列表，以后的页接在后面 */
	public void showResult(CVenuesListResult result) {
		// Both pull states are stopped whichever kind of request this reply answers.
		activity_venue_listview.stopRefresh();
		activity_venue_listview.stopLoadMore();
		if (param.getPage() == 1) {
			venuesList.clear();
		}
		// An empty page after the first shows "no more data" and keeps the list; an empty first
		// page leaves the list empty with no message.
		if (result.getVenuesList() != null && result.getVenuesList().size() > 0) {
			venuesList.addAll(result.getVenuesList());
		} else if (param.getPage() > 1) {
			showToast("无更多数据");
		}
		adapter.notifyDataSetChanged();
	}

	private class VenueAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return venuesList.size();
		}

		@Override
		public Object getItem(int position) {
			return venuesList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.venue_listview_item, parent, false);
			}
			CVenuesVO venue = venuesList.get(position);
			((TextView) convertView.findViewById(R.id.venue_item_name)).setText(venue.getName());
			((TextView) convertView.findViewById(R.id.venue_item_address)).setText(venue.getAddress());
			((TextView) convertView.findViewById(R.id.venue_item_price)).setText("￥" + venue.getPrice());
			// Each row's image address is the server path appended to the file address constant.
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + venue.getPath(),
					(ImageView) convertView.findViewById(R.id.venue_item_image), getCompetitionOptions());
			return convertView;
		}
	}
}
