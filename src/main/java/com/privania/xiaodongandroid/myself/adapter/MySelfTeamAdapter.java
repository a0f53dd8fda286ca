/*
 * Shows a list of teams as rows with a team avatar, a name, a level badge and a captain marker.
 * setResult swaps in a new list and asks the list view to redraw. getView then builds or recycles
 * each row through a ViewHolder kept as the view's tag, drawing images and resources from the
 * owning activity.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.List;

import privania.vo.base.newteam.CXTeamNearVO;

public class MySelfTeamAdapter extends BaseAdapter{
	private PersonSelfInfoActivity activity;
	private LayoutInflater layoutInflator;  
	/**
	 * Null until setResult is first called; getCount treats null as an empty list, so no rows are
	 * requested before then.
	 */
	private List<privania.vo.base.newteam.CXTeamNearVO> teamList;
	
	public MySelfTeamAdapter(PersonSelfInfoActivity activity) {
		this.activity = activity;
		layoutInflator = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return teamList == null ? 0 : teamList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, and getItemId returns 0, so rows are read by position
		// from teamList rather than through these two methods.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A row is inflated only when no recycled view is offered; otherwise the holder saved by
		// setTag is reused, so the findViewById lookups run once per row view.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = layoutInflator.inflate(R.layout.myself_team_team, null);
			viewHolder.team_listitem = (LinearLayout)convertView.findViewById(R.id.team_listitem);
			viewHolder.is_captain = (ImageView)convertView.findViewById(R.id.is_captain);
			viewHolder.lv_text = (TextView)convertView.findViewById(R.id.lv_text);
			viewHolder.lv = (ImageView)convertView.findViewById(R.id.lv);
			viewHolder.team_image = (FullRoundEdgeImageView)convertView.findViewById(R.id.team_image);
			viewHolder.team_name = (TextView)convertView.findViewById(R.id.team_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final CXTeamNearVO cxTeamNearVO = teamList.get(position);
		// Every branch sets the marker's visibility because a recycled row may still show the
		// marker from the team it held before. It is shown only when a user is logged in (USER_ID
		// not -1) and that user's id equals the team's creator id.
		if (StaticConstant.USER_ID != -1) {
			if (cxTeamNearVO.getCreatorId().equals(StaticConstant.cLoginResult.getData().getUser().getUserId())) {
				viewHolder.is_captain.setVisibility(View.VISIBLE);
			} else {
				viewHolder.is_captain.setVisibility(View.GONE);
			}
		} else {
			viewHolder.is_captain.setVisibility(View.GONE);
		}

		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + cxTeamNearVO.getPath(), viewHolder.team_image,activity.getUserImageOptions());
		// Level 0 gets lv_3 and level 1000 gets lv_1, both with the text hidden. Any other level
		// gets lv_2 with its number, capped as text: 42 shows "42" and 150 shows "99+".
		if(cxTeamNearVO.getTeamLevel().intValue() == 0){
			viewHolder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_3));
			viewHolder.lv_text.setVisibility(View.GONE);
		}else if(cxTeamNearVO.getTeamLevel().intValue() == 1000){
			viewHolder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_1));
			viewHolder.lv_text.setVisibility(View.GONE);
		}else{
			viewHolder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_2));
			viewHolder.lv_text.setVisibility(View.VISIBLE);
			if(cxTeamNearVO.getTeamLevel().intValue() >= 100){
				viewHolder.lv_text.setText("99+");
			}else{
				viewHolder.lv_text.setText(cxTeamNearVO.getTeamLevel()+"");
			}
		}
		viewHolder.team_name.setText(cxTeamNearVO.getTeamName());
		return convertView;
	}
	
	public void setResult(List<CXTeamNearVO> teamList) {
		this.teamList = teamList;
		notifyDataSetChanged();
	}
	
	private class ViewHolder {
		private ImageView is_captain;
		private LinearLayout team_listitem;
		private ImageView lv;
		private TextView lv_text;
		private ImageView team_image;
		private TextView team_name;
	}
}
