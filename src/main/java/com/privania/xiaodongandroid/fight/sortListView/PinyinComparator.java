/*
 * Uses SortAdapter's helpers, so items must be CPlayCityVO or CRegionVO, and a missing or empty
 * sort letter counts as #.
 */
package com.privania.xiaodongandroid.fight.sortListView;

import java.util.Comparator;

/**
 * 按首字母排序，“#”排在最后；首字母相同时按名字的拼音排序。
 */
public class PinyinComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		String l1 = SortAdapter.sortLetters(o1);
		String l2 = SortAdapter.sortLetters(o2);
		if (!l1.equals(l2)) {
			if (l1.equals("#")) {
				return 1;
			}
			if (l2.equals("#")) {
				return -1;
			}
			return l1.compareTo(l2);
		}
		// Only pairs with the same sort letter reach this pinyin comparison.
		CharacterParser parser = CharacterParser.getInstance();
		return parser.getSelling(SortAdapter.name(o1)).compareTo(parser.getSelling(SortAdapter.name(o2)));
	}
}
