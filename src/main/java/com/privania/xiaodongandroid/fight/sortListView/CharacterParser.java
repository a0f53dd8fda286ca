/*
 * Keeps one lazily made singleton, created under synchronization, that holds an ICU
 * Transliterator. It runs Han-Latin, then Latin-ASCII to drop tone marks, then Lower; getSelling
 * maps null to an empty string and strips every space from the output.
 */
package com.privania.xiaodongandroid.fight.sortListView;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音：每个汉字换成它的拼音（小写，不带声调），其他字符照原样保留，如“北京”得到“beijing”。
 */
public class CharacterParser {

	private static CharacterParser instance;

	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	/** 整句转拼音，拼音之间不留空格 */
	public String getSelling(String chs) {
		return chs == null ? "" : transliterator.transliterate(chs).replace(" ", "");
	}
}
