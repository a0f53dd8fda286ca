/*
 * Lists a person's match records by date, with the match name and status, and opens a detail
 * screen when a row is tapped. setResult stores the viewed user's id and may cut the list to its
 * first record. getView then reads records by position from that stored list.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.myself.MySelfMatchGradeActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.team.TeamMatchRecodeActivity;

import java.util.Date;
import java.util.List;

public class PersonGradeAdapter extends BaseAdapter{
	private XiaoDongBaseActivity activity;
	private List<privania.vo.base.newteam.CXRecordsVO> recodeList;
	private Integer uid;

	public PersonGradeAdapter(XiaoDongBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return recodeList == null ? 0 : recodeList.size();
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
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					 R.layout.team_more_gread_item, null,false);
			viewHolder.month = (TextView)convertView.findViewById(R.id.month);
			viewHolder.day = (TextView)convertView.findViewById(R.id.day);
			viewHolder.match_status = (TextView)convertView.findViewById(R.id.match_status);
			viewHolder.match_name = (TextView)convertView.findViewById(R.id.match_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		privania.vo.base.newteam.CXRecordsVO cxTeamGradeVO = recodeList.get(position);
		viewHolder.match_name.setText(cxTeamGradeVO.getMatchName());
		// A null status becomes an empty string so a recycled row does not keep the previous
		// record's status.
		if (cxTeamGradeVO.getInfo() != null) {
			viewHolder.match_status.setText(cxTeamGradeVO.getInfo());
		} else {
			viewHolder.match_status.setText("");
		}
		long startTime=cxTeamGradeVO.getStartTime();
		// Date.getMonth counts from 0, hence the +1, and the sum is taken before the string join.
		// A start time of 5 March in the device's time zone shows "3月" and a day of "5".
		Date date2=new Date(startTime);
	    viewHolder.month.setText(date2.getMonth()+1+"月");
		viewHolder.day.setText( date2.getDate()+"");
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a host whose class is exactly PersonSelfInfoActivity, not a subclass, opens
				// the grade screen with the match id, status and stored uid. Any other host opens
				// the team record screen with no extras. The record is fetched by position at tap
				// time, so it comes from the list current then.
				if (activity.getClass().equals(PersonSelfInfoActivity.class)) {
					Intent intent = new Intent(activity,MySelfMatchGradeActivity.class);
					intent.putExtra("matchId", recodeList.get(position).getMatchId());
					intent.putExtra("matchStatus", recodeList.get(position).getInfo());
					intent.putExtra("userId", uid);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent(activity,TeamMatchRecodeActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		return convertView;
	}
	
	public void setResult(List<privania.vo.base.newteam.CXRecordsVO> recodeList,int identity,Integer uid) {
		this.uid = uid;
		// When identity is not 1 and uid differs from the logged-in id, only the first record is
		// kept: five records become one, and an empty list stays empty. subList is a view backed
		// by the passed list, so later changes to that list show through.
		if ((identity != 1) && uid != StaticConstant.USER_ID) {
			this.recodeList = recodeList.subList(0, Math.min(1, recodeList.size()));
		} else {
			this.recodeList = recodeList;
		}
		notifyDataSetChanged();
	}
	
	private class ViewHolder {
		private TextView month;
		private TextView day;
		private TextView match_status;
		private TextView match_name;
	}
}
