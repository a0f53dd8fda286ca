/*
 * Binds a list of matches to rows, reusing convertView when one is given, and opens
 * NewCompetitionDetailsActivity with the match id when a row is tapped. setMatchs swaps the list
 * and refreshes, and a null list shows no rows.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;

import java.util.List;

import privania.vo.base.match.CXMatchVO;

/**
 * 赛事列表：每行一个赛事（图片、名称、运动类型、状态、时间、地点），点击进入赛事详情
 */
public class CompetitionMainListAdapter extends BaseAdapter {

	private XiaoDongBaseActivity activity;
	private List<CXMatchVO> matchs;

	public CompetitionMainListAdapter(XiaoDongBaseActivity activity, List<CXMatchVO> matchs) {
		this.activity = activity;
		this.matchs = matchs;
	}

	public void setMatchs(List<CXMatchVO> matchs) {
		this.matchs = matchs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return matchs == null ? 0 : matchs.size();
	}

	@Override
	public Object getItem(int position) {
		// Never called with a null list by the framework, since getCount reports 0 rows for one.
		return matchs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the root layout params of the item layout are not
			// applied by the list.
			convertView = LayoutInflater.from(activity).inflate(R.layout.competition_main_list_item, null);
		}
		final CXMatchVO match = matchs.get(position);
		ImageView photo = (ImageView) convertView.findViewById(R.id.competition_main_item_img);
		// The image path is appended to the shared file base address. On the next line, type "1"
		// picks one sport icon and any other value picks the other.
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + match.getMatchShow(), photo,
				activity.getCompetitionOptions());
		((ImageView) convertView.findViewById(R.id.competition_main_item_sport)).setImageResource(
				"1".equals(match.getType()) ? R.drawable.xiaodong_sport_lanqiu_blue : R.drawable.xiaodong_sport_zuqiu_blue);
		((TextView) convertView.findViewById(R.id.competition_main_item_name)).setText(match.getName());
		// Status 0, 1 and 2 map to these labels in order, so 1 gives 进行中; any other value leaves
		// the label empty.
		String[] states = { "报名中", "进行中", "已结束" };
		int status = match.getMatchStatus();
		((TextView) convertView.findViewById(R.id.competition_main_item_status))
				.setText(status >= 0 && status < states.length ? states[status] : "");
		// The start time is formatted only when its string form is all digits, so a null time (the
		// string "null") or a negative value shows empty, while 1500000000000 is formatted as
		// yyyy-MM-dd HH:mm.
		String start = String.valueOf(match.getStarttime());
		((TextView) convertView.findViewById(R.id.competition_main_item_time)).setText(
				start.matches("\\d+") ? activity.longChangeDateByFormt(Long.parseLong(start), "yyyy-MM-dd HH:mm") : "");
		((TextView) convertView.findViewById(R.id.competition_main_item_site)).setText(match.getSite());
		// A new listener is set on each bind, so a reused row opens the match it shows now rather
		// than an earlier one.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(activity, NewCompetitionDetailsActivity.class);
				in.putExtra("matchId", match.getId());
				activity.startActivity(in);
			}
		});
		return convertView;
	}
}
