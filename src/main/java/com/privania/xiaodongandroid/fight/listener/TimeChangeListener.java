package com.privania.xiaodongandroid.fight.listener;

/**
 * 时间选择框选定日期后的回调
 */
public interface TimeChangeListener {
	/** @param time 选定的日期，yyyy-MM-dd */
	void timeChange(String time);
}
