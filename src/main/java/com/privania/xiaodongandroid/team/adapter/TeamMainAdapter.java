/*
 * Fills a fixed list of five team rows from the team_team1 layout with no backing data, so getItem
 * and getItemId return placeholders. The public type field is set by the caller. It picks each
 * row's level icon and captain badge, and the value that a row click writes to
 * TeamDetailActivity.type. A click assigns that static field and then starts TeamDetailActivity
 * from the owning TeamMainActivity.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamDetailActivity;
import com.privania.xiaodongandroid.team.TeamMainActivity;

public class TeamMainAdapter extends BaseAdapter {

	private TeamMainActivity activity;
	/**
	 * Read on every getView and every click; values other than 1 and 2 skip both the icon setup
	 * and the type assignment.
	 */
	public int type;
	public TeamMainAdapter(TeamMainActivity teamMainActivity) {
		this.activity = teamMainActivity;
	}

	@Override
	public int getCount() {
		return 5;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are looked up only for a new row; recycled rows reuse the holder kept in the
		// view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_team1, null, false);
			holder.team_listitem = (RelativeLayout)convertView.findViewById(R.id.team_listitem);
			holder.is_captain = (ImageView)convertView.findViewById(R.id.is_captain);
			holder.lv = (ImageView) convertView.findViewById(R.id.lv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// With type 1, position 0 shows the captain badge and lv_1, position 1 hides the badge and
		// shows lv_2, and positions 2 to 4 hide it and show lv_3.
		if(type==1){
			if(position==0){
				holder.is_captain.setVisibility(View.VISIBLE);
				holder.lv.setImageResource(R.drawable.lv_1);
			}else{
				holder.is_captain.setVisibility(View.GONE);
				if(position==1){
					holder.lv.setImageResource(R.drawable.lv_2);
				}else{
					holder.lv.setImageResource(R.drawable.lv_3);
				}
				
			}
		}else if(type==2){
			if(position==0){
				holder.lv.setImageResource(R.drawable.lv_1);
			}else if(position==1){
				holder.lv.setImageResource(R.drawable.lv_2);
			}
		}
		
		holder.team_listitem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The static field is set before the intent is built, so the value is already in
				// place when TeamDetailActivity is launched.
				if(type==1){
					if(position==0){
						TeamDetailActivity.type = 1;
					}else{
						TeamDetailActivity.type = 3;
					}
				}else if(type==2){
					TeamDetailActivity.type = 2;
				}
				
				Intent intent = new Intent(activity,TeamDetailActivity.class);
				activity.startActivity(intent);
				
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private ImageView is_captain,lv;
		private RelativeLayout team_listitem;
	}
}
