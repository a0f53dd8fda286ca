/*
 * List adapter for schools grouped by sort letter, used by the college picker. getView shows the
 * group letter above the first school in each run of equal letters. A tap on any row passes that
 * school's id and name to the activity's clicked method. updateListView swaps in a new list and
 * redraws.
 */
package com.privania.xiaodongandroid.find.team.sortListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.find.team.TeamcollegeSelectActivity;

import java.util.List;

import privania.vo.base.find.team.CSchoolVO;

/**
 * 按首字母分组的学校列表：每组第一行显示字母，点一行把学校交给TeamcollegeSelectActivity.clicked
 */
public class SortAdapter extends BaseAdapter {

	private TeamcollegeSelectActivity activity;
	private List<CSchoolVO> list;

	public SortAdapter(TeamcollegeSelectActivity activity, List<CSchoolVO> list, int num) {
		this.activity = activity;
		this.list = list;
	}

	/**
	 * 数据变化时换成新列表并刷新
	 */
	public void updateListView(List<CSchoolVO> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_school, null);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			holder.schoolName = (TextView) convertView.findViewById(R.id.schoolName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CSchoolVO school = list.get(position);
		String letter = school.getSortLetters();
		// 与上一行字母不同时显示分组字母
		if (position == 0 || !String.valueOf(letter).equals(list.get(position - 1).getSortLetters())) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(letter);
		} else {
			holder.catalog.setVisibility(View.GONE);
		}
		holder.schoolName.setText(school.getName());
		// A fresh listener is set on every bind, so a recycled row reports the school it shows
		// now, not the one it first held.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.clicked(school.getId(), school.getName());
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private TextView catalog;
		private TextView schoolName;
	}
}
