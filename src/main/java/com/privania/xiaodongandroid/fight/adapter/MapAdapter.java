/*
 * Lists Baidu map search results (PoiInfo) by name and address for MapSSActivity, and hands the
 * tapped result back to that activity through setBackMap.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.fight.MapSSActivity;

import java.util.List;

/**
 * 
 * 搜索地址 adapter
 */
public class MapAdapter extends BaseAdapter
{
	private MapSSActivity activity;
	
	private List<PoiInfo> result;
	
	private LayoutInflater inflater;
	
	public MapAdapter(MapSSActivity activity, List<PoiInfo> result)
	{
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.result = result;
	}

	@Override
	public int getCount()
	{
		// A null result list counts as zero rows, so the list shows nothing instead of failing.
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return null;
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A new row inflates map_list_item once and caches its three views in the tag; a recycled
		// row reuses them, and the texts are overwritten on each bind.
		ViewHolder viewHolder;
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.map_list_item, null);
			viewHolder.venues_name = (TextView) convertView.findViewById(R.id.venues_name);
			viewHolder.venues_location = (TextView) convertView.findViewById(R.id.venues_location);
			viewHolder.map_list_item = (LinearLayout) convertView.findViewById(R.id.map_list_item);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.venues_name.setText(result.get(position).name);
		viewHolder.venues_location.setText(result.get(position).address);
		
		// The click listener goes on the inner map_list_item layout and is set again on each bind,
		// so the PoiInfo passed to setBackMap is always the one at the row now shown.
		viewHolder.map_list_item.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				activity.setBackMap(result.get(position));
			}
		});
		return convertView;
	}
	
	private class ViewHolder
	{
		private TextView venues_name;
		private TextView venues_location;
		private LinearLayout map_list_item;
	}
}
