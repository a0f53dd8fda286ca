/*
 * Binds nearby team records to rows of the team_team1 layout for TeamNearActivity and lets the
 * user toggle a follow icon on each row. setResult stores the list and calls notifyDataSetChanged.
 * getView then reads a record by position, fills a cached ViewHolder and sets listeners that open
 * level or detail screens or flip the follow icon. Follow state lives in an in-memory set of team
 * ids that belongs to this adapter, and a tap changes only that set, the icon background and a
 * toast. The activity supplies the image loader, image options and resources used for every row.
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
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.team.TeamDetailActivity;
import com.privania.xiaodongandroid.team.TeamHotActivity;
import com.privania.xiaodongandroid.team.TeamNearActivity;
import com.privania.xiaodongandroid.team.TeamSignExplainActivity;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import privania.vo.base.newteam.CXTeamNearVO;

public class TeamNearAdapter extends BaseAdapter {
	private TeamNearActivity activity;
	/**
	 * Holds the caller's list object itself; null means zero rows.
	 */
	private List<CXTeamNearVO> nearTeamresult;

	public TeamNearAdapter(TeamNearActivity mContext) {
		super();
		// No list is set here, so the adapter shows nothing until setResult is called.
		this.activity = mContext;
	}

	/**
	 * 控制侧滑是否展开
	 */
	protected boolean layoutOpen = false;
	/**
	 * Follow state is kept per team. getView never reads it, so a recycled row keeps the
	 * background from the last tap.
	 */
	private Set<Object> guanzhuTeamIds = new HashSet<Object>();

	@Override
	public int getCount() {
		return nearTeamresult == null ? 0 : nearTeamresult.size();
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
		final ViewHolder holder;
		// A row is inflated only when no recycled view is given; its child views are found once
		// and stored as the row's tag for reuse.
		if (null == convertView) {
			holder = new ViewHolder();
			// Inflates from the parent's context, not the stored activity, with no root attached.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_team1, null, false);
			holder.team_listitem = (RelativeLayout) convertView.findViewById(R.id.team_listitem);
			holder.team_near_item_guanzhu = (ImageView) convertView.findViewById(R.id.team_near_item_guanzhu);
			holder.team_image = (FullRoundEdgeImageView) convertView.findViewById(R.id.team_image);
			holder.team_name = (TextView) convertView.findViewById(R.id.team_name);
			holder.team_kouhao = (TextView) convertView.findViewById(R.id.team_kouhao);
			holder.team_distance = (TextView) convertView.findViewById(R.id.team_distance);
			holder.team_match = (TextView) convertView.findViewById(R.id.team_match);
			holder.lv_text = (TextView) convertView.findViewById(R.id.lv_text);
			holder.lv = (ImageView) convertView.findViewById(R.id.lv);
			holder.sport_icon = (ImageView) convertView.findViewById(R.id.sport_icon);
			holder.is_captain = (ImageView) convertView.findViewById(R.id.is_captain);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CXTeamNearVO model = nearTeamresult.get(position);
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+model.getPath(),
				holder.team_image, activity.getUserImageOptions());
		holder.team_name.setText(model.getTeamName());
		holder.team_kouhao.setText(model.getSlogan());
		holder.team_distance.setText(model.getDistance());
		// When USER_ID is -1 the captain badge is left as it was; otherwise the creator id is
		// compared with equals against the logged-in user's id, so cLoginResult must hold a user
		// and the creator id must not be null.
		if(StaticConstant.USER_ID != -1){
			if(model.getCreatorId().equals(StaticConstant.cLoginResult.getData().getUser().getUserId())){
				holder.is_captain.setVisibility(View.VISIBLE);
			}else{
				holder.is_captain.setVisibility(View.GONE);
			}
		}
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
			// Only types "1" and "2" set an icon; any other type clears it.
			holder.sport_icon.setImageResource(R.drawable.like_lanqiu);
		}else if(model.getSportsType().equals("2")){
			holder.sport_icon.setImageResource(R.drawable.like_zuqiu);
		}else{
			holder.sport_icon.setImageDrawable(null);
		}
		// The rounded value replaces the raw text set above: "2.005" becomes "2.01km" with HALF_UP
		// and "0.5" becomes "0.50km"; a string that is not a number makes the BigDecimal
		// constructor throw NumberFormatException.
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

		// The follow icon is made visible on every bind, so any row, including a recycled one,
		// offers the toggle.
		holder.team_near_item_guanzhu.setVisibility(View.VISIBLE);
		// Listeners capture position and read nearTeamresult only at tap time, so they act on the
		// list that is current then; level 1000 opens the sign explanation, and any other level
		// opens TeamHotActivity with the level under teamlevel.
		holder.lv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(nearTeamresult.get(position).getTeamLevel() == 1000){
					Intent intent = new Intent(activity,TeamSignExplainActivity.class);
					activity.startActivity(intent);
				}else{
					Intent intent = new Intent(activity,TeamHotActivity.class);
					intent.putExtra("teamlevel", nearTeamresult.get(position).getTeamLevel());
					activity.startActivity(intent);
				}
			}
		});
		holder.team_listitem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the team id is passed under the teamId key.
				Intent intent = new Intent(activity,TeamDetailActivity.class);
				intent.putExtra("teamId", nearTeamresult.get(position).getTeamId());
				activity.startActivity(intent);
			}
		});
		// The listener uses the captured holder, so the background change lands on the icon this
		// row currently shows; because the set is keyed by team id, two rows with the same id
		// share one state.
		holder.team_near_item_guanzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap on a team sets not_guanzhu and shows the followed toast. The
				// next tap reverses it. Both taps only change the icon and show a toast.
				Object teamId = nearTeamresult.get(position).getTeamId();
				if(!guanzhuTeamIds.contains(teamId)){
					guanzhuTeamIds.add(teamId);
					holder.team_near_item_guanzhu.setBackgroundResource(R.drawable.not_guanzhu);
					Toast.makeText(activity, "已关注", 500).show();
				} else {
					guanzhuTeamIds.remove(teamId);
					holder.team_near_item_guanzhu.setBackgroundResource(R.drawable.is_guanzhu);
					Toast.makeText(activity, "取消关注", 500).show();
				}
			}
		});

		return convertView;
	}

	/**
	 * Caches one row's child views; is_captain is looked up here but gets no click listener in
	 * this adapter.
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
		// Replaces the list reference and redraws, but leaves guanzhuTeamIds as it is, so follow
		// state persists across new results.
		this.nearTeamresult = result;
		this.notifyDataSetChanged();
	}
}
