/*
 * Shows the user's teams with exactly one marked by a check icon. checknum holds the selected
 * position and starts at 0, so the first team is selected by default. A row click, handled by
 * ItemClick, moves checknum and calls activity.changeCheck only when the choice changes, then
 * redraws.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.competition.CompetitionSingUpActivity;

import java.util.List;

import privania.vo.base.newteam.CXTeamDetailVO;

public class CompetitionSingUpTeamAdapter extends BaseAdapter {
	private List<CXTeamDetailVO> date;
	private LayoutInflater lif;
	private CompetitionSingUpActivity activity;
	/**
	 * Holds a list position, not a team id. setDate does not reset it, so a new list keeps the
	 * same position selected, and no row is checked if the new list has checknum or fewer entries.
	 */
	private int checknum = 0;

	public CompetitionSingUpTeamAdapter(CompetitionSingUpActivity ac,
			List<CXTeamDetailVO> data) {
		activity = ac;
		lif = LayoutInflater.from(ac);
		this.date = data;
	}
	
	public void setDate(List<CXTeamDetailVO> datelist){
		this.date=datelist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return date == null ? 0 : date.size();
	}

	@Override
	public Object getItem(int position) {
		return date.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold hold;
		if (convertView == null) {
			convertView = lif.inflate(R.layout.competition_baoming_team_item,
					null);
			hold = new ViewHold();
			hold.competition_singup_team_check = (ImageView) convertView
					.findViewById(R.id.competition_singup_team_check);// 选择队伍
			hold.team_path = (CircleImageView) convertView
					.findViewById(R.id.team_path);// 头像
			hold.team_name = (TextView) convertView.findViewById(R.id.team_name);// 名称
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}
		
		// Only the row whose position equals checknum shows the checked image, and every other row
		// shows the unchecked one.
		if (checknum == (position)) {//获取选中状态
			hold.competition_singup_team_check
					.setImageResource(R.drawable.xiaodong_duihao_check_yes);//设置
		} else {
			hold.competition_singup_team_check
					.setImageResource(R.drawable.xiaodong_duihao_check_no);
		}

		// A new listener is attached on each bind so that a recycled row carries its current
		// position.
		convertView.setOnClickListener(new ItemClick(position));//点击Item响应事件
		// 队伍名称
		hold.team_name.setText(date.get(position).getTeamName());
		// 队伍头像
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+date.get(position).getPath(),
				hold.team_path, activity.getCompetitionOptions());

		return convertView;
	}

	class ViewHold {
		private ImageView competition_singup_team_check;//选择队伍
		private CircleImageView team_path;//图片
		private TextView team_name;//队伍名称
	}

	class ItemClick implements View.OnClickListener {
		private int position;

		public ItemClick(int num) {
			position = num;
		}

		@Override
		public void onClick(View v) {
			// Tapping the row that is already selected skips changeCheck but still redraws.
			if (checknum != (position)) {//设置选中状态
				checknum = position;
				activity.changeCheck(position);
			}
			notifyDataSetChanged();
		}

	}

}
