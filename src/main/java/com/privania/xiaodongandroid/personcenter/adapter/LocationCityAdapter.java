/*
 * Shows a list of regions as single-line rows and tracks one selected row for
 * LocationDialogActivity. The index in type marks the selection. A click on a row stores its
 * position and calls notifyDataSetChanged, so each visible row is redrawn in the selected or
 * normal text colour. It then hands the chosen CRegionVO to the activity's getXianDate. Rows are
 * recycled through a ViewHold tag, and a null list shows no rows.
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

public class LocationCityAdapter extends BaseAdapter {

	/**
	 * Selected position. The start value 2000 matches no row until the first click, unless the
	 * list holds more than 2000 regions.
	 */
	private int type=  2000;
	private LocationDialogActivity activity;
	private List<CRegionVO> result;
	private LayoutInflater nInflater;

	public LocationCityAdapter(LocationPop locationPop, LocationDialogActivity activity, List<CRegionVO> cityresult) {
		this.activity = activity;
		result = cityresult;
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
		ViewHold viewHold;
		if (convertView == null) {
			convertView = nInflater.inflate(R.layout.location_city_xian_item,
					null);
			viewHold = new ViewHold();
			viewHold.location	=(TextView)convertView.findViewById(R.id.tv_find_searchsubview_hotkey);
			viewHold.location_city_xian_item=(LinearLayout)convertView.findViewById(R.id.location_city_xian_item);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		// The background is reapplied on each bind and its alpha set to 242 out of 255, leaving it
		// slightly translucent.
		convertView.setBackgroundResource(R.color.ce4e4e4);//设置透明度
		convertView.getBackground().setAlpha(242);
		// The colour is set on both branches, so a recycled row that was highlighted loses the
		// highlight when it shows another region.
		if(type==position){
			viewHold.location.setTextColor(activity.getResources().getColor(R.color.c48a1dd));
		}else{
			viewHold.location.setTextColor(activity.getResources().getColor(R.color.c4e4e4e));
		}
		viewHold.location.setText(result.get(position).getRegionname());
		viewHold.location_city_xian_item.setTag(result.get(position));
		viewHold.location_city_xian_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The selection is updated before the redraw so that getView compares against the
				// new index; position is the final parameter captured for this bind.
				type=position;
				notifyDataSetChanged();
				activity.getXianDate(result.get(position));
			}
		});
		return convertView;
	}

	private class ViewHold {
		private TextView 		  location;
		private LinearLayout location_city_xian_item;
	}
}
