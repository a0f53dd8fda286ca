/*
 * Backs MyMatchActivity's list of the user's competitions, and the activity replaces the data
 * through setMatchResult. Each row shows an image, loaded with the activity's imageLoader and
 * competition display options. It also shows the name, start date, place and status.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.personcenter.MyMatchActivity;

import java.util.List;

import privania.vo.base.match.CMatchVO;

/**
 * 我的赛事列表：赛事图、名称、开始日期、地点、状态
 */
public class MyMatchAdapter extends BaseAdapter {

	private MyMatchActivity activity;
	private List<CMatchVO> result;

	public MyMatchAdapter(MyMatchActivity activity, List<CMatchVO> result) {
		this.activity = activity;
		this.result = result;
	}

	public void setMatchResult(List<CMatchVO> result) {
		this.result = result;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null means zero rows; the other methods assume a list is present.
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int position) {
		return result.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when none can be reused. The fields below are set on each
			// bind, so reused rows show the current item.
			convertView = LayoutInflater.from(activity).inflate(R.layout.my_match_list_item, parent, false);
		}
		CMatchVO vo = result.get(position);
		// The image address is the file base address joined with the match's path as a plain
		// string. Loading is done by the activity's shared imageLoader.
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + vo.getMatchPath(),
				(ImageView) convertView.findViewById(R.id.my_match_image), activity.getCompetitionOptions());
		((TextView) convertView.findViewById(R.id.my_match_name)).setText(vo.getMatchName());
		((TextView) convertView.findViewById(R.id.my_match_time)).setText(vo.getStartDate());
		((TextView) convertView.findViewById(R.id.my_match_place)).setText(vo.getPlace());
		((TextView) convertView.findViewById(R.id.my_match_status)).setText(vo.getMatchStatus());
		return convertView;
	}
}
