/*
 * Lets the user pick one of seven dates starting today, load that day's time slots, toggle free
 * slots in and out of a selection and send them on as a space order. spaceList holds the slots
 * from the last VenueSpaceController reply, and selected is the subset the user chose. Both are
 * cleared when the date changes and when a reply arrives, so a selection never spans two days.
 * showTotal runs after every change to redraw the sum and the row labels.
 */
package com.privania.xiaodongandroid.find.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.venue.controller.VenueSpaceController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.venues.CVenueSpaceParam;
import privania.vo.base.venues.CVenueSpaceResult;
import privania.vo.base.venues.CVenueSpaceVO;

/**
 * 场地预定：选日期（今天起七天），列出当天各场地时段的价格和是否可订，选可订的时段后提交订单
 */
public class SpaceReserveActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * One day in milliseconds; for example, today + 3 * DAY is exactly 72 hours after the moment
	 * the screen opened.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private int venuesId;
	private String venuesName;
	/**
	 * The yyyy-MM-dd string of the chosen chip, used both as the request date and as the date
	 * passed to the order screen.
	 */
	private String date;
	private LinearLayout space_reserve_dates;
	private TextView space_reserve_total;
	private final List<CVenueSpaceVO> spaceList = new ArrayList<CVenueSpaceVO>();
	private final List<CVenueSpaceVO> selected = new ArrayList<CVenueSpaceVO>();
	private SpaceAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_space_reserve);
		XiaoDongApplication.getInstance().addActivity(this);
		venuesId = getIntent().getIntExtra("venuesId", 0);
		venuesName = getIntent().getStringExtra("venuesName");
		((TextView) findViewById(R.id.tv_activity_title)).setText(venuesName);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.space_reserve_submit).setOnClickListener(this);
		space_reserve_total = (TextView) findViewById(R.id.space_reserve_total);
		space_reserve_dates = (LinearLayout) findViewById(R.id.space_reserve_dates);
		long today = System.currentTimeMillis();
		for (int i = 0; i < 7; i++) {
			TextView day = new TextView(this);
			// The chip shows only month and day, while its tag also keeps the year; checkDate
			// reads the tag back as the date.
			day.setText(longChangeDateByFormt(today + i * DAY, "MM-dd"));
			day.setTag(longChangeDateByFormt(today + i * DAY, "yyyy-MM-dd"));
			day.setGravity(Gravity.CENTER);
			day.setPadding(24, 0, 24, 0);
			// All chips share this activity's onClick, which sends any view that is neither the
			// back button nor the submit button to checkDate.
			day.setOnClickListener(this);
			space_reserve_dates.addView(day, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		ListView listView = (ListView) findViewById(R.id.space_reserve_listview);
		adapter = new SpaceAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CVenueSpaceVO space = spaceList.get(position);
				// Booked slots cannot be chosen. remove returns false when the slot was not
				// already in the list, so one tap adds a slot and the next tap removes it.
				if (!space.isFree()) {
					showToast("该时段已被预定");
				} else if (!selected.remove(space)) {
					selected.add(space);
				}
				showTotal();
			}
		});
		// Starting on the first chip loads today's slots as soon as the screen opens.
		checkDate(space_reserve_dates.getChildAt(0));
	}

	/** 选中一天，取这天的场地和价格 */
	private void checkDate(View day) {
		date = (String) day.getTag();
		// Clearing the selection before the request keeps the old day's slots out of the total
		// while the new day loads.
		selected.clear();
		showTotal();
		for (int i = 0; i < space_reserve_dates.getChildCount(); i++) {
			View child = space_reserve_dates.getChildAt(i);
			((TextView) child).setTextColor(getResources().getColor(child == day ? R.color.c48a1dc : R.color.c484848));
		}
		CVenueSpaceParam param = new CVenueSpaceParam();
		param.setVenuesId(venuesId);
		param.setDate(date);
		new VenueSpaceController(this).getDate(param);
	}

	/**
	 * Replaces the whole slot list; a null list from the server leaves it empty. The selection is
	 * cleared again because its old entries no longer belong to the new list.
	 */
	public void showResult(CVenueSpaceResult result) {
		spaceList.clear();
		selected.clear();
		if (result.getSpaceList() != null) {
			spaceList.addAll(result.getSpaceList());
		}
		showTotal();
	}

	/**
	 * Sums the prices of the selected slots: two slots at 50 and 80 give 130.0, and an empty
	 * selection gives 0.0.
	 */
	private double total() {
		double total = 0;
		for (CVenueSpaceVO space : selected) {
			total += space.getPrice();
		}
		return total;
	}

	private void showTotal() {
		space_reserve_total.setText("合计：￥" + total());
		// Redrawing the list refreshes each row's state label, so a toggle changes the row even
		// though spaceList itself did not change.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		} else if (v.getId() == R.id.space_reserve_submit) {
			if (selected.isEmpty()) {
				showToast("请选择场地");
				return;
			}
			// Gathers one id and one "name time" line per chosen slot, in selection order; trim
			// drops the final newline.
			ArrayList<Integer> spaceIds = new ArrayList<Integer>();
			StringBuilder detail = new StringBuilder();
			for (CVenueSpaceVO space : selected) {
				spaceIds.add(space.getId());
				detail.append(space.getName()).append(' ').append(space.getTime()).append('\n');
			}
			// 场次订单
			Intent intent = new Intent(this, VenueOrderActivity.class);
			intent.putExtra("venuesId", venuesId);
			intent.putExtra("venuesName", venuesName);
			intent.putExtra("orderName", venuesName + " " + date);
			intent.putExtra("date", date);
			// No packageId is put, so VenueOrderActivity takes its space-order path.
			intent.putIntegerArrayListExtra("spaceIds", spaceIds);
			intent.putExtra("detail", detail.toString().trim());
			intent.putExtra("amount", total());
			startActivity(intent);
		} else {
			checkDate(v);
		}
	}

	private class SpaceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return spaceList.size();
		}

		@Override
		public Object getItem(int position) {
			return spaceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.space_reserve_hlv_item, parent, false);
			}
			CVenueSpaceVO space = spaceList.get(position);
			((TextView) convertView.findViewById(R.id.space_item_name)).setText(space.getName() + " " + space.getTime());
			((TextView) convertView.findViewById(R.id.space_item_price)).setText("￥" + space.getPrice());
			TextView state = (TextView) convertView.findViewById(R.id.space_item_state);
			// Booked is checked before selected, and selected before free, so each row gets
			// exactly one of the three labels and colours.
			if (!space.isFree()) {
				state.setText("已预定");
				state.setBackgroundResource(R.color.ca7a7a7);
			} else if (selected.contains(space)) {
				state.setText("已选");
				state.setBackgroundResource(R.color.cf54437);
			} else {
				state.setText("可预定");
				state.setBackgroundResource(R.color.c48a1dc);
			}
			return convertView;
		}
	}
}
