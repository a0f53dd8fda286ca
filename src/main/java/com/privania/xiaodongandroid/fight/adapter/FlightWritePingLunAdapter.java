/*
 * Shows one cell per path in photoLis plus a trailing add cell, so the count is the list size plus
 * one, and a null list gives only the add cell. A delete removes the entry from the list object
 * this adapter holds, which is the caller's own list, and then redraws; setPhotoLis swaps in a new
 * list.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.dialog.CamperPop;

import java.util.List;

/**
 * 写评论的图片格子：每张已选图片一格（带删除），最后一格添加图片（拍照或相册，结果回到宿主的onActivityResult）
 */
public class FlightWritePingLunAdapter extends BaseAdapter {

	private XiaoDongBaseActivity activity;
	private List<String> photoLis;

	public FlightWritePingLunAdapter(XiaoDongBaseActivity activity, List<String> photoLis) {
		this.activity = activity;
		this.photoLis = photoLis;
	}

	public void setPhotoLis(List<String> photoLis) {
		this.photoLis = photoLis;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photoLis == null ? 1 : photoLis.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < photoLis.size() ? photoLis.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		View view = LayoutInflater.from(activity).inflate(R.layout.write_pinglun_photo_item, null);
		ImageView img = (ImageView) view.findViewById(R.id.write_pinglun_item_img);
		ImageView delete = (ImageView) view.findViewById(R.id.delete_item_img);
		if (photoLis == null || position == photoLis.size()) {
			img.setImageResource(R.drawable.competition_details_commit_add_photo);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new CamperPop(activity).showPopupWindow(parent);
				}
			});
		} else {
			activity.imageLoader.displayImage("file://" + photoLis.get(position), img);
			delete.setVisibility(View.VISIBLE);
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is the index this cell was built for. The redraw rebuilds every
					// cell, so later indexes shift down by one: deleting index 0 of three makes
					// the old index 1 the new index 0.
					photoLis.remove(position);
					notifyDataSetChanged();
				}
			});
		}
		return view;
	}
}
