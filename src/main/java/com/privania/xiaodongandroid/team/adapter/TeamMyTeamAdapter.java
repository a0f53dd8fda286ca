/*
 * Binds a list of team records to rows of the team_team1 layout for TeamMainActivity, marking the
 * teams the logged-in user created. The list arrives through the two-argument constructor or
 * setResult, both of which store it and call notifyDataSetChanged. getView then reads each record
 * by position, fills a cached ViewHolder and sets click listeners that open level, captain or
 * detail screens. The activity supplies the image loader, image options and resources.
 * StaticConstant.cLoginResult must hold a logged-in user before any row is bound, because each row
 * compares its creator id with that user's id.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.team.TeamCaptainSignExplainActivity;
import com.privania.xiaodongandroid.team.TeamDetailActivity;
import com.privania.xiaodongandroid.team.TeamHotActivity;
import com.privania.xiaodongandroid.team.TeamMainActivity;
import com.privania.xiaodongandroid.team.TeamSignExplainActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import privania.vo.base.newteam.CXTeamNearVO;

public class TeamMyTeamAdapter extends BaseAdapter {
	private TeamMainActivity activity;
	/**
	 * Holds the caller's list object itself, so later changes to it show on the next redraw; null
	 * means zero rows.
	 */
	private List<CXTeamNearVO> teamList;
	public TeamMyTeamAdapter(TeamMainActivity mContext) {
		super();
		this.activity = mContext;
	}

	/**
	 * Stores the list and notifies observers at once; an adapter built with the one-argument
	 * constructor shows no rows until setResult is called.
	 */
	public TeamMyTeamAdapter(TeamMainActivity teamMainActivity,
			List<CXTeamNearVO> result) {
		this.activity = teamMainActivity;
		this.teamList = result;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return teamList == null ? 0 : teamList.size();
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
		ViewHolder holder;
		// A row is inflated only when the list view has none to recycle; its child views are found
		// once and kept in a ViewHolder tag, so a reused row skips the lookups.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.team_team1, null, false);
			holder.team_listitem = (RelativeLayout) convertView.findViewById(R.id.team_listitem);
			holder.is_captain = (ImageView) convertView.findViewById(R.id.is_captain);
			holder.team_near_item_guanzhu = (ImageView) convertView.findViewById(R.id.team_near_item_guanzhu);
			holder.team_image = (FullRoundEdgeImageView) convertView.findViewById(R.id.team_image);
			holder.team_name = (TextView) convertView.findViewById(R.id.team_name);
			holder.team_kouhao = (TextView) convertView.findViewById(R.id.team_kouhao);
			holder.team_distance = (TextView) convertView.findViewById(R.id.team_distance);
			holder.team_match = (TextView) convertView.findViewById(R.id.team_match);
			holder.lv_text = (TextView) convertView.findViewById(R.id.lv_text);
			holder.lv = (ImageView) convertView.findViewById(R.id.lv);
			holder.sport_icon = (ImageView) convertView.findViewById(R.id.sport_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CXTeamNearVO model = teamList.get(position);
		// Both branches set visibility, so a recycled row never keeps a captain badge from the
		// team it showed before; the creator id is compared with equals, so it must not be null.
		if(model.getCreatorId().equals(StaticConstant.cLoginResult.getData().getUser().getUserId())){
			holder.is_captain.setVisibility(View.VISIBLE);
		}else{
			holder.is_captain.setVisibility(View.GONE);
		}
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+model.getPath(),
				holder.team_image, activity.getUserImageOptions());
		holder.team_name.setText(model.getTeamName());
		holder.team_kouhao.setText(model.getSlogan());
		holder.team_distance.setText(model.getDistance());
		//判斷等級 控制等級圖標
		if(model.getTeamLevel() == 0){
			holder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_3));
			holder.lv_text.setVisibility(View.GONE);
		}else{
			if(model.getTeamLevel() == 1000){
				holder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_1));
				holder.lv_text.setVisibility(View.GONE);
			}else{
				holder.lv.setImageDrawable(activity.getResources().getDrawable(R.drawable.lv_2));
				// Caps the label at two digits: a level of 150 shows "99+".
				if(model.getTeamLevel() >99){
					holder.lv_text.setText("99+");
				}else{
					holder.lv_text.setText("" + model.getTeamLevel());
				}
				holder.lv_text.setVisibility(View.VISIBLE);
			}
		}
		//當前有沒有比賽  控制比賽圖標
		if(model.isMatchStatus() == true){
			holder.team_match.setVisibility(View.VISIBLE);
		}else{
			holder.team_match.setVisibility(View.GONE);
		}
		//判斷體育類型，加載對應的圖片
		if(model.getSportsType().equals("1")){
			// Only sports types "1" and "2" set an icon; other types clear the icon.
			holder.sport_icon.setImageResource(R.drawable.like_lanqiu);
		}else if(model.getSportsType().equals("2")){
			holder.sport_icon.setImageResource(R.drawable.like_zuqiu);
		}else{
			holder.sport_icon.setImageDrawable(null);
		}
		// The raw text set above is replaced by the value rounded half up to two places plus "km",
		// for example "3.14159" becomes "3.14km" and "1.235" becomes "1.24km"; a non-numeric
		// string makes the BigDecimal constructor throw NumberFormatException.
		if (model.getDistance() != null) {
			BigDecimal bg = new BigDecimal(model.getDistance());
			BigDecimal distance = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
			if (model.getDistance().equals(null)) {
				holder.team_distance.setVisibility(View.GONE);
			} else {
				holder.team_distance.setVisibility(View.VISIBLE);
			}
			holder.team_distance.setText(distance + "km");
		}
		// Each listener captures position and reads teamList only when tapped, so a tap uses
		// whatever list is current at that index.
		holder.lv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Level 1000 opens the sign explanation; any other level opens TeamHotActivity
				// with the level under the teamlevel key.
				if(teamList.get(position).getTeamLevel() == 1000){
					Intent intent = new Intent(activity,TeamSignExplainActivity.class);
					activity.startActivity(intent);
				}else{
					Intent intent = new Intent(activity,TeamHotActivity.class);
					intent.putExtra("teamlevel", teamList.get(position).getTeamLevel());
					activity.startActivity(intent);
				}
			}
		});
		holder.is_captain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,TeamCaptainSignExplainActivity.class);
				// The record is cast to Serializable so it can travel whole as an Intent extra.
				intent.putExtra("cxTeamNearVO", (Serializable)teamList.get(position));
				activity.startActivity(intent);
			}
		});
		holder.team_listitem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the team id is passed under the teamId key; TeamDetailActivity loads the
				// rest itself.
				Intent intent = new Intent(activity,TeamDetailActivity.class);
				intent.putExtra("teamId", teamList.get(position).getTeamId());
				activity.startActivity(intent);
			}
		});
		return convertView;
	}
	/**
	 * Caches one row's child views so getView can rebind them without searching the layout again.
	 */
	private class ViewHolder {
		private RelativeLayout team_listitem;
		private FullRoundEdgeImageView team_image;
		private ImageView team_near_item_guanzhu;
		private TextView team_name;
		private TextView team_kouhao;
		private TextView team_distance;
		private TextView team_match;
		private TextView lv_text;
		private ImageView lv;
		private ImageView sport_icon;
		private ImageView is_captain;
	}

	/**
	 * 为adapter设置数据
	 * 
	 * @param result
	 */
	public void setResult(List<CXTeamNearVO> result) {
		// Replaces the list reference and triggers a redraw; passing null empties the list view.
		this.teamList = result;
		this.notifyDataSetChanged();
	}
}
