/*
 * Feeds team match records into a list view, one row per record showing month, day, match name and
 * status text. The owner passes the records, a flag and a sports type to setResult; when the flag
 * is false, only the first record is kept. Tapping a row opens TeamMatchRecodeActivity with the
 * match id, the stored sports type and that record's status text as extras.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.team.TeamMatchRecodeActivity;

import java.util.Date;
import java.util.List;

import privania.vo.base.newteam.CXRecordsVO;

public class TeamGradeAdapter extends BaseAdapter
{
	private XiaoDongBaseActivity activity;
	private List<CXRecordsVO> recodeList;
	private String sportsType;

	public TeamGradeAdapter(XiaoDongBaseActivity teamDetailActivity)
	{
		this.activity = teamDetailActivity;
	}

	@Override
	public int getCount()
	{
		// Returns 0 until setResult has supplied a list, so getView is never asked for a row
		// before recodeList exists.
		return this.recodeList == null ? 0 : this.recodeList.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Rows are built straight from recodeList in getView, so no item object or stable id is
		// exposed.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent)
	{
		ViewHolder viewHolder;
		// A new row inflates the layout and caches its four text views in a ViewHolder tag; a
		// recycled row reuses that holder and only rebinds the text.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_more_gread_item, null, false);
			viewHolder.month = (TextView) convertView
					.findViewById(R.id.month);
			viewHolder.day = (TextView) convertView
					.findViewById(R.id.day);
			viewHolder.match_status = (TextView) convertView
					.findViewById(R.id.match_status);
			viewHolder.match_name = (TextView) convertView
					.findViewById(R.id.match_name);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CXRecordsVO cxRecordsVO = this.recodeList.get(position);
		viewHolder.match_name.setText(cxRecordsVO.getMatchName());
		// A null info is set to an empty string so that a recycled row does not keep the previous
		// record's status.
		if (cxRecordsVO.getInfo() != null)
		{
			viewHolder.match_status.setText(cxRecordsVO.getInfo());
		}
		else
		{
			viewHolder.match_status.setText("");
		}

		// The start time is read as epoch milliseconds. Date.getMonth is zero-based, so a March
		// start gives 2 and shows "3月". getDate gives the day of month in the default time zone.
		long startTime = cxRecordsVO.getStartTime();
		Date birthTime = new Date(startTime);
		viewHolder.month.setText(birthTime.getMonth() + 1 + "月");
		viewHolder.day.setText(birthTime.getDate() + "");

		// A new listener replaces the old one on each bind. It reads recodeList at click time, at
		// the final position, rather than the record bound here.
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(activity,
						TeamMatchRecodeActivity.class);
				intent.putExtra("matchId", recodeList.get(position)
						.getMatchId());
				intent.putExtra("sportsType", sportsType);
				intent.putExtra("matchStatus", recodeList.get(position)
						.getInfo());
				activity.startActivity(intent);
			}
		});
		return convertView;
	}

	public void setResult(List<CXRecordsVO> records, boolean isGuanzhu,
			String sportsType)
	{
		this.sportsType = sportsType;
		// When isGuanzhu is true the whole list is shown. Otherwise subList(0, 1) keeps a view of
		// only the first record; it is backed by records and needs at least one element.
		if (isGuanzhu)
		{
			recodeList = records;
		}
		else
		{
			this.recodeList = records.subList(0, 1);
		}
		notifyDataSetChanged();
	}

	private class ViewHolder
	{
		private TextView month;
		private TextView day;
		private TextView match_status;
		private TextView match_name;
	}
}
