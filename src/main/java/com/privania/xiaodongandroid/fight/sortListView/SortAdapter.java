/*
 * Items are read through the static name and sortLetters helpers, which treat anything that is not
 * a CPlayCityVO as a CRegionVO and turn a missing or empty sort letter into #. Sections are the
 * character codes of the first sort letter. getView shows a letter header only on the row where
 * its section first appears, so the list must already be grouped by letter, as PinyinComparator
 * orders it.
 */
package com.privania.xiaodongandroid.fight.sortListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;

import java.util.List;

import privania.vo.base.common.CRegionVO;
import privania.vo.base.play.CPlayCityVO;

/**
 * 按首字母分组的城市（CPlayCityVO）或地区（CRegionVO）列表；每组第一行显示字母标题。
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

	private List<?> list;
	private final LayoutInflater inflater;

	public SortAdapter(Context context, List<?> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	/** 过滤后换成新的列表 */
	public void updateListView(List<?> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.fight_search_item, null);
		}
		TextView catalog = (TextView) view.findViewById(R.id.catalog);
		TextView title = (TextView) view.findViewById(R.id.title);
		int section = getSectionForPosition(position);
		// With rows A, A, B, row 2 has section 66 and is the first row with it, so it alone shows
		// the B header.
		if (position == getPositionForSection(section)) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(sortLetters(list.get(position)));
		} else {
			catalog.setVisibility(View.GONE);
		}
		title.setText(name(list.get(position)));
		return view;
	}

	/** 位置上那一行的首字母 */
	@Override
	public int getSectionForPosition(int position) {
		// The section is the first letter's char code; B gives 66.
		return sortLetters(list.get(position)).charAt(0);
	}

	/** 首字母第一次出现的位置，没有时为-1 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// Linear scan from the top, so the first matching row wins.
			if (sortLetters(list.get(i)).toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	static String name(Object item) {
		return item instanceof CPlayCityVO ? ((CPlayCityVO) item).getRegionName() : ((CRegionVO) item).getRegionname();
	}

	static String sortLetters(Object item) {
		String letters = item instanceof CPlayCityVO ? ((CPlayCityVO) item).getSortLetters()
				: ((CRegionVO) item).getSortLetters();
		// Null or empty letters become #, which also keeps charAt(0) from failing on an empty
		// string.
		return letters == null || letters.isEmpty() ? "#" : letters;
	}
}
