/*
 * Renders a list of match applications for FireMessageActivity, one CPlayApplyVO per row, using
 * the activity's image loader and display options for the avatar. getView inflates the row layout
 * only when no recycled view is given. It caches the child views in a ViewHolder stored as the
 * view's tag, then fills every field from the item at that position. Each field is set on both its
 * null and non-null branches, so a recycled row never keeps text or an image from an earlier item.
 * A null list yields zero rows.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.personcenter.FireMessageActivity;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.util.List;

import privania.vo.base.play.CPlayApplyVO;

public class FireMessageAdapter extends BaseAdapter {

	private List<CPlayApplyVO> result;
	private LayoutInflater inflater;// 动态加载xml文件为view
	private FireMessageActivity activity;

	public FireMessageAdapter(FireMessageActivity activity,
			List<CPlayApplyVO> fireResult) {
		this.activity = activity;
		result = fireResult;
		inflater = LayoutInflater.from(activity);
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a new row is inflated and searched for its children; a recycled convertView already
		// carries the holder that was set as its tag at the end of this branch.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.activity_mach_fight_list_item, null);
			viewHolder.my_fire_message_item = (LinearLayout) convertView
					.findViewById(R.id.my_match_fire_message_item);
			viewHolder.mathch_fir_image = (ImageView) convertView
					.findViewById(R.id.mathch_fir_image);
			viewHolder.match_fir_name = (TextView) convertView
					.findViewById(R.id.match_fir_name);
			viewHolder.match_fir_state = (TextView) convertView
					.findViewById(R.id.match_fir_state);
			viewHolder.match_fir_time = (TextView) convertView
					.findViewById(R.id.match_fir_time);
			viewHolder.match_fir_location = (TextView) convertView
					.findViewById(R.id.match_fir_location);
			viewHolder.match_fir_saizhi = (TextView) convertView
					.findViewById(R.id.match_fir_saizhi);
			viewHolder.match_fir_pay = (TextView) convertView
					.findViewById(R.id.match_fir_pay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 发布用户的头像
		if (result.get(position).getPath() != null) {
			// The stored path is relative, so the file server address is prefixed. A null path
			// still goes through the loader with the same options, so the recycled image view is
			// not left showing the previous avatar.
			activity.imageLoader.displayImage(
					AppData.URL_FILE_ADDRESS + result.get(position).getPath(),
					viewHolder.mathch_fir_image,
					activity.getCompetitionOptions());
		} else {
			activity.imageLoader.displayImage(null,
					viewHolder.mathch_fir_image,
					activity.getCompetitionOptions());
		}
		// 用户昵称
		if (result.get(position).getUsername() != null) {
			viewHolder.match_fir_name
					.setText(result.get(position).getUsername());
		} else {
			viewHolder.match_fir_name.setText("");
		}
		// 比赛时间
		if (result.get(position).getPlayTime() != null) {
			viewHolder.match_fir_time.setText(result.get(position)
					.getPlayTime());
			// The day difference picks the status text: above 0 shows the ended text, below -1
			// shows the upcoming text, and -1 or 0 shows the in-progress text. For example,
			// playDay = -1 fails both tests and lands in the last branch.
			long playDay = UtilDateFormat.transformToDiffDays(result
					.get(position).getPlayTime());
			if (playDay > 0) {
				viewHolder.match_fir_state.setText("约战结束");
			} else if (playDay < -1) {
				viewHolder.match_fir_state.setText("即将开战");
			} else {
				viewHolder.match_fir_state.setText("开启战斗中");
			}
		} else {
			viewHolder.match_fir_time.setText("");
			viewHolder.match_fir_state.setText("");
		}
		// The location is built only when the province is present. When province and city are
		// equal, the province is dropped so it is not repeated: province X, city X, area Y gives
		// XY, while province P, city X, area Y gives PXY.
		if (result.get(position).getProvinceMeaning() != null) {
			// 比赛地点
			if (result.get(position).getProvinceMeaning()
					.equals(result.get(position).getCityMeaning())) {
				viewHolder.match_fir_location.setText(result.get(position)
						.getCityMeaning()
						+ result.get(position).getAreaMeaning());
			} else {
				viewHolder.match_fir_location.setText(result.get(position)
						.getProvinceMeaning()
						+ result.get(position).getCityMeaning()
						+ result.get(position).getAreaMeaning());
			}
		} else {
			viewHolder.match_fir_location.setText("");
		}
		// 比赛项目
		if (result.get(position).getRemarksType() != null) {
			if (result.get(position).getRemarksType().equals("")) {
				viewHolder.match_fir_saizhi.setText("其他");
			} else {
				viewHolder.match_fir_saizhi.setText(result.get(position)
						.getRemarksType());
			}
		} else {
			viewHolder.match_fir_saizhi.setText("");
		}
		// 报名费
		if (result.get(position).getRemarksFee() != null) {
			if (result.get(position).getRemarksFee().equals("")) {
				viewHolder.match_fir_pay.setText("0.0");
			} else {
				viewHolder.match_fir_pay.setText(result.get(position)
						.getRemarksFee());
			}
		}else{
			viewHolder.match_fir_pay.setText("0.0");
		}

		// The row container gets the position as its tag, and a new listener is attached on every
		// bind, replacing the one set for the row's previous item.
		viewHolder.my_fire_message_item.setTag(position);
		viewHolder.my_fire_message_item
				.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		return convertView;
	}

	/**
	 * listview 里面的组件内部的id + 前缀
	 * 
	 */
	private class ViewHolder {
		private ImageView mathch_fir_image;// 发布人的头像
		private TextView match_fir_name;// 发布人的昵称
		private TextView match_fir_time;// 比赛时间
		private TextView match_fir_location;// 比赛地点
		private TextView match_fir_saizhi;// 比赛项目
		private TextView match_fir_state;// 约战状态
		private TextView match_fir_pay;// 报名费
		/**
		 * Row container that receives the position tag and the click listener.
		 */
		private LinearLayout my_fire_message_item;
	}

}
