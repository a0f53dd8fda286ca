/*
 * Shows an array of drawable resource ids as a list of images, one clothes_colors_item per entry.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privania.xiaodongandroid.R;

/**
 * 
 * 发起挑战  球衣适配器
 *
 */
public class LaunchColorsAdapter extends BaseAdapter {
	private LayoutInflater lif;
	private int[] colors;
	/**
	 * Each entry of colors is used as a drawable resource id; getItemId returns that id for a
	 * position, while getItem returns the position itself.
	 */
	public LaunchColorsAdapter(Context context,int[] colors) {
		lif = LayoutInflater.from(context);
		this.colors = colors;
	}
	
	public int getCount() {
		return colors.length;
	}

	
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		return colors[position];
	}

	
	/**
	 * A new item is inflated on each call and convertView is not reused.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = lif.inflate(R.layout.clothes_colors_item, null);
		ImageView img = (ImageView) view.findViewById(R.id.launch_colors);
		img.setImageResource(colors[position]);
		return view;
	}

}
