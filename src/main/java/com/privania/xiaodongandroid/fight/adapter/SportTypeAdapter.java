/*
 * Renders a selectable list of sport types in which row 0 is a fixed label and row n shows entry
 * n-1 of the supplied list. getView binds each row, records its layout in a shared list and
 * attaches a click handler. The handler stores the clicked position, repaints every recorded
 * layout's border and then acts on setTpye. Type 0 swaps two container views, while types 1 and 2
 * pass the chosen entry, or null for row 0, to the hosting select activity.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.near.FriendsSelectActivity;
import com.privania.xiaodongandroid.find.team.TeamSelectActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.play.CPlayParam;

public class SportTypeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<CDdinfoVO> result;
	/**
	 * Chooses the click action. 0 toggles the two container views, 1 casts the activity to
	 * TeamSelectActivity, and 2 casts it to FriendsSelectActivity. Any other value only updates
	 * borders and selectedPosition.
	 */
	private int setTpye;
	private RelativeLayout activity_yuezhan_all_near;
	private LinearLayout sport_type_continer;
	private XiaoDongBaseActivity activity;
	private String xysName;
	protected String xysCode;
	private CDdinfoVO cDdinfoVO;
	/**
	 * Row layouts collected by getView, so one click can repaint every row currently on screen.
	 */
	private List<LinearLayout> textview = new ArrayList<LinearLayout>();
	private List<LinearLayout> textviewTwo = new ArrayList<LinearLayout>();
	private boolean firstClick = true;
	/**
	 * Position of the highlighted row, read by getView when it rebinds. It starts at 0, the fixed
	 * label row.
	 */
	private int selectedPosition = 0;
	private CPlayParam param;

	/**
	 * Leaves the two container views unset, and those views are read only when setTpye is 0.
	 */
	public SportTypeAdapter(XiaoDongBaseActivity activity,
			ArrayList<CDdinfoVO> sportResult, int setTpye) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.result = sportResult;
		this.setTpye = setTpye;
		this.notifyDataSetChanged();
	}

	/**
	 * The two views passed here are shown and hidden by a click when setTpye is 0.
	 */
	public SportTypeAdapter(XiaoDongBaseActivity newFightMainActivity,
			ArrayList<CDdinfoVO> sportResult,
			RelativeLayout activity_yuezhan_all_near,
			LinearLayout sport_type_continer, int setTpye) {
		this.activity = newFightMainActivity;
		this.result = sportResult;
		this.inflater = LayoutInflater.from(activity);
		this.activity_yuezhan_all_near = activity_yuezhan_all_near;
		this.sport_type_continer = sport_type_continer;
		this.setTpye = setTpye;
	}

	@Override
	public int getCount() {
		// Adds one row for the fixed label in front of the list entries; a list of 3 gives 4 rows.
		// A null list gives no rows, so getView is never asked for one.
		return this.result == null ? 0 : this.result.size() + 1;
	}

	/**
	 * Rows expose no item object or id, so the click handler reads result directly by position.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		// A fresh view is inflated without a parent and its two child views are looked up once.
		// The holder is kept in the tag so recycled views skip the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sport_location_text_item,
					null);
			viewHold = new ViewHold();
			viewHold.sport_type = (TextView) convertView
					.findViewById(R.id.tv_find_searchsubview_hotkey);
			viewHold.item_layout = (LinearLayout) convertView
					.findViewById(R.id.item_layout);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		if (this.result != null && !textview.contains(viewHold.item_layout)) {
			// Each row layout is added once, recycled ones included; click handling walks this
			// list.
			textview.add(viewHold.item_layout);
		}
		// The selected row (row 0 at first) gets the selected border, all others the plain one.
		viewHold.item_layout
				.setBackgroundResource(position == selectedPosition ? R.drawable.linearlayout_border_select
						: R.drawable.linearlayout_border);
		// Any other position p shows getSysName of result.get(p - 1); for example, position 2
		// shows the second entry.
		if (this.result != null && position == 0) {
			viewHold.sport_type.setText("不限");
		} else {
			viewHold.sport_type.setText(this.result.get(position - 1)
					.getSysName());
		}
		// A new listener is set on every bind, so the captured position always matches the row's
		// current data even when its view is recycled.
		viewHold.item_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				firstClick = false;
				selectedPosition = position;
				// Gives the selected border to the clicked row layout and the plain border to
				// all others.
				for (int i = 0; i < textview.size(); i++) {
					// Compared by identity, because v is the exact item_layout the listener was
					// attached to.
					if (textview.get(i) == v) {
						textview.get(i).setBackgroundResource(
								R.drawable.linearlayout_border_select);
					} else {
						textview.get(i).setBackgroundResource(
								R.drawable.linearlayout_border);
					}
				}
				if (setTpye == 0) {
					activity_yuezhan_all_near.setVisibility(View.VISIBLE);
					sport_type_continer.setVisibility(View.GONE);
				} else if (setTpye == 1) {
					// Row 0 passes null to the activity and any other row passes its list entry.
					if (position != 0) {
						CDdinfoVO cDdinfoVO = result.get(position - 1);
						if (cDdinfoVO != null) {
							((TeamSelectActivity) activity)
									.setSportTypeName(cDdinfoVO);
						}
					} else {
						((TeamSelectActivity) activity).setSportTypeName(null);
					}

				} else if (setTpye == 2) {
					if (position != 0) {
						CDdinfoVO cDdinfoVO = result.get(position - 1);
						if (position != 0) {
							if (cDdinfoVO != null) {
								((FriendsSelectActivity) activity).setSportTypeName(cDdinfoVO);
							}
						}
					} else {
						((FriendsSelectActivity) activity).setSportTypeName(null);
					}
					// Only the type 2 path rebinds the list, and the rebind reapplies borders from
					// selectedPosition.
					SportTypeAdapter.this.notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds the two child views of one inflated row and is stored in that row's tag.
	 */
	private class ViewHold {
		TextView sport_type;
		LinearLayout item_layout;
	}
}
