/*
 * A list adapter for RegistSelfInfoActivity that shows school names from a list supplied through
 * updateListView, keeping at most four of them. getCount trims the held list in place, so the
 * first time the count is read, the caller's list object loses every entry past the fourth. Rows
 * reuse their inflated view through a ViewHolder tag. Tapping a row passes that row's CSchoolVO to
 * activity.showSchoolName. Section lookups work on the first character of each school's sort
 * letters.
 */
package com.privania.xiaodongandroid.newdialog.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.loginregist.RegistSelfInfoActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CSchoolVO;

public class CollageAdapter extends BaseAdapter implements SectionIndexer {
	private List<CSchoolVO> schoolList;
	private RegistSelfInfoActivity activity;
	private LayoutInflater layoutInflator;

	public CollageAdapter(RegistSelfInfoActivity mContext) {
		this.activity = mContext;
		layoutInflator = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// Trims the list to its first four entries
		if (schoolList != null && schoolList.size() > 4) {
			List<CSchoolVO> temp = new ArrayList<CSchoolVO>();
			for (int i = 0; i < 4; i++) {
				temp.add(schoolList.get(i));
			}
			schoolList.clear();
			schoolList.addAll(temp);
		}
		// With no list set yet, the adapter reports zero rows.
		return schoolList == null ? 0 : schoolList.size();
	}

	@Override
	public Object getItem(int position) {
		return schoolList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The list is kept by reference, not copied, so the trimming in getCount changes the object
	 * the caller passed in.
	 */
	public void updateListView(List<CSchoolVO> list) {
		this.schoolList = list;
		notifyDataSetChanged();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflator.inflate(R.layout.item_school, null);
			viewHolder.schoolName = (TextView) convertView
					.findViewById(R.id.schoolName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.schoolName.setText(this.schoolList.get(position).getName());
		// Each bind attaches a new listener, replacing the one a recycled view carried, so a click
		// refers to the position bound last.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.showSchoolName(schoolList.get(position));
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private TextView schoolName;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the first sort character as its int code, so 'B' gives 66. getPositionForSection
		// compares against the same kind of code.
		return schoolList.get(position).getSortLetters().charAt(0);
	}

	@SuppressLint("DefaultLocale")
	@Override
	public int getPositionForSection(int section) {
		// Scans the rows in order and returns the first whose upper-cased leading sort character
		// equals section, or -1 if none does. For example, sort letters "b" with section 66 match
		// at that row.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = schoolList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}
}
