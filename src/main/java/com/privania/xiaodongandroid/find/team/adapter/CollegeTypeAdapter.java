/*
 * Adapter for college type strings with an extra leading "不限" entry at position 0, so each data
 * item sits one position after its list index. setItemSeclection stores the highlighted position,
 * and getView uses it to choose between the selected and plain border backgrounds. Storing the
 * position does not refresh the view, so the change appears on the next redraw.
 */
package com.privania.xiaodongandroid.find.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.find.team.TeamSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class CollegeTypeAdapter extends BaseAdapter {
	
	private ArrayList<String> colleageResult;
	private List<LinearLayout> textview = new ArrayList<LinearLayout>();
	// 当前选中项
	private int selectedPosition = -1;
	private TeamSelectActivity activity;


	private LayoutInflater inflater;
	
	public CollegeTypeAdapter(TeamSelectActivity context,
			ArrayList<String> colleageResult) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.activity = context;
		this.colleageResult = colleageResult;
	}

	@Override
	public int getCount() {
		
		// One row is added for the leading entry, so three types give four rows; a null list gives
		// zero rows.
		return colleageResult==null?0:colleageResult.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 maps to "不限" and position k maps to list index k-1.
		return position == 0 ? "不限" : colleageResult.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold holder = null;
		if (convertView == null) {
			convertView =  inflater.inflate(R.layout.college_text_item,
					null);
			holder = new ViewHold();
			holder.college_type = (TextView) convertView
					.findViewById(R.id.tv_find_searchsubview_hotkey);
			holder.item_layout = (LinearLayout) convertView
					.findViewById(R.id.item_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHold) convertView.getTag();
		}
		// The background set here is replaced by the selectedPosition check below, so the first
		// row looks selected only when selectedPosition is 0.
		if (colleageResult != null && position == 0) {
			holder.college_type.setText("不限");
			holder.item_layout.setEnabled(false);
			holder.item_layout.setBackgroundResource(R.drawable.linearlayout_border_select);
		} else {
			holder.college_type.setText(colleageResult.get(position - 1));
			holder.item_layout.setEnabled(true);
		}
		if (selectedPosition == position) {
			holder.item_layout.setBackgroundResource(R.drawable.linearlayout_border_select);
		} else {
			holder.item_layout
					.setBackgroundResource(R.drawable.linearlayout_border);
		}
		return convertView;

	}
	
	private class ViewHold {
		private TextView college_type;
		private LinearLayout item_layout;
	}
	
	public void setItemSeclection(int position) {
		selectedPosition = position;
	}
}
