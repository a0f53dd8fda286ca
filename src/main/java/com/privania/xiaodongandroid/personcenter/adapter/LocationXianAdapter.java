/*
 * Fills a list with county/district names taken from the given region list and shows the most
 * recently tapped row in a highlight color. The adapter keeps that row's position in a field. A
 * tap stores the position, hands the region to the activity's showXianName, and redraws the list
 * so that only the new row keeps the highlight.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.personcenter.LocationDialogActivity;
import com.privania.xiaodongandroid.personcenter.pou.LocationPop;

import java.util.List;

import privania.vo.base.common.CRegionVO;

//选择所在地的listView适配器--》选择县区信息
public class LocationXianAdapter extends BaseAdapter {
	private LayoutInflater nInflater;
	private List<CRegionVO> result;
	private LocationDialogActivity activity;
	/**
	 * Position of the highlighted row. It starts at 2000, so no row with a smaller index is
	 * highlighted until one is tapped.
	 */
	private int type=2000;

	public LocationXianAdapter(LocationPop locationPop,
			LocationDialogActivity activity, List<CRegionVO> xianresult) {
		super();
		this.activity = activity;
		this.result = xianresult;
		nInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return result == null ? 0 : result.size();

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold hold;
		if (convertView == null) {
			convertView = nInflater.inflate(
					R.layout.location_city_xian_item, null);
			hold = new ViewHold();
			hold.location = (TextView) convertView
					.findViewById(R.id.tv_find_searchsubview_hotkey);
			hold.location_city_xian_item =(LinearLayout) convertView.findViewById(R.id.location_city_xian_item);
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}
		// The background and alpha are reset on every bind, so recycled views look the same as new
		// ones; 242 of 255 is about 95% opaque.
		convertView.setBackgroundResource(R.color.ce4e4e4);
		convertView.getBackground().setAlpha(242);
		// Every row gets a text color on each bind; without the else branch, a recycled view could
		// keep the highlight from an earlier row.
		if (type == position) {
			hold.location.setTextColor(activity.getResources().getColor(R.color.c48a1dd));
		}else {
			hold.location.setTextColor(activity.getResources().getColor(R.color.c4e4e4e));
		}
		hold.location.setText(result.get(position).getRegionname());
		// The row container carries its CRegionVO as a tag.
		hold.location_city_xian_item.setTag(result.get(position));
		hold.location_city_xian_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The position is set before notifyDataSetChanged so the redraw colors the tapped
				// row and clears the old one.
				type=position;
				activity.showXianName(result.get(position));
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private class ViewHold {
		private TextView location;
		private LinearLayout location_city_xian_item;
	}
}
