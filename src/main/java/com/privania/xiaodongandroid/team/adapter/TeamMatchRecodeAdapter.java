/*
 * Binds the teams of one match to list rows showing a face image, name, level badge and ranking
 * number. setResult stores the list together with a match status string. That status decides, when
 * a row is inflated, whether the ranking circle is shown. Face images load through the activity's
 * imageLoader, with URL_FILE_ADDRESS put before the team face path and the activity's competition
 * options.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.team.TeamMatchRecodeActivity;

import java.util.List;

import privania.vo.base.match.CXMatchTeamVO;

public class TeamMatchRecodeAdapter extends BaseAdapter
{
	private TeamMatchRecodeActivity activity;
	private List<CXMatchTeamVO> teamRecodeList;
	private String matchStatus;

	public TeamMatchRecodeAdapter(TeamMatchRecodeActivity teamDetailActivity)
	{
		this.activity = teamDetailActivity;
	}

	@Override
	public int getCount()
	{
		// Returns 0 until setResult has supplied a list, so no rows are built before then.
		return this.teamRecodeList == null ? 0 : this.teamRecodeList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent)
	{
		ViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_match_recode_item, null, false);
			viewHolder.team_icon = (FullRoundEdgeImageView) convertView
					.findViewById(R.id.team_icon);
			viewHolder.team_name = (TextView) convertView
					.findViewById(R.id.team_name);
			viewHolder.ranking_back = (CircleImageView) convertView
					.findViewById(R.id.ranking_back);
			viewHolder.ranking = (TextView) convertView
					.findViewById(R.id.ranking);
			viewHolder.level_img = (ImageView) convertView
					.findViewById(R.id.level_img);
			viewHolder.level_text = (TextView) convertView
					.findViewById(R.id.level_text);

			// The ranking circle's visibility is set only when a row is first inflated, from the
			// matchStatus given to setResult; a status of "正在比赛" hides it. Recycled rows keep the
			// visibility they were created with.
			if (matchStatus.equals("正在比赛"))
			{
				viewHolder.ranking_back.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.ranking_back.setVisibility(View.VISIBLE);
			}
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CXMatchTeamVO cxMatchTeamVO = this.teamRecodeList
				.get(position);
		// 设置头像
		activity
				.imageLoader
				.displayImage(
						AppData.URL_FILE_ADDRESS
								+ cxMatchTeamVO.getTeamFace(),
						viewHolder.team_icon, this.activity
								.getCompetitionOptions());
		// 设置等级
		if (cxMatchTeamVO.getTeamLevel() == 0)
		{
			// Level 0 shows the lv_3 badge with no number.
			viewHolder.level_img.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.lv_3));
			viewHolder.level_text.setVisibility(View.GONE);
		}
		else if (cxMatchTeamVO.getTeamLevel() == 1000)
		{
			// Level 1000 shows the lv_1 badge with no number.
			viewHolder.level_img.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.lv_1));
			viewHolder.level_text.setVisibility(View.GONE);
		}
		else
		{
			// Any other level shows lv_2 with its number, capped for display: 42 shows "42" and
			// 150 shows "99+".
			viewHolder.level_img.setImageDrawable(activity.getResources()
					.getDrawable(R.drawable.lv_2));
			if (cxMatchTeamVO.getTeamLevel() > 99)
			{
				viewHolder.level_text.setText("99+");
			}
			else
			{
				viewHolder.level_text.setText(""
						+ cxMatchTeamVO.getTeamLevel());
			}
			// Made visible again because a recycled row may have hidden the text in one of the
			// branches above.
			viewHolder.level_text.setVisibility(View.VISIBLE);
		}
		viewHolder.team_name.setText(cxMatchTeamVO.getTeamName());

		// Scores 1, 2 and 3 get a red circle, and every other value, including 0, gets gray. The
		// number itself is shown in every case.
		if (cxMatchTeamVO.getScores() == 1
				|| cxMatchTeamVO.getScores() == 2
				|| cxMatchTeamVO.getScores() == 3)
		{
			viewHolder.ranking_back
					.setImageResource(R.drawable.linearlayout_circle_back_red);
		}
		else
		{
			viewHolder.ranking_back
					.setImageResource(R.drawable.linearlayout_circle_back_gray);
		}
		viewHolder.ranking.setText(cxMatchTeamVO.getScores() + "");

		return convertView;
	}

	public void setResult(List<CXMatchTeamVO> list, String matchStatus)
	{
		// The list reference is stored as given and the view is refreshed; getView reads from it
		// directly.
		this.teamRecodeList = list;
		this.matchStatus = matchStatus;
		notifyDataSetChanged();
	}

	private class ViewHolder
	{
		private FullRoundEdgeImageView team_icon;
		private TextView team_name;
		private CircleImageView ranking_back;
		private TextView ranking;
		private ImageView level_img;
		private TextView level_text;
	}
}
