/*
 * Converts between millisecond or second counts, "yyyy-MM-dd HH:mm:ss" strings and short Chinese
 * display text. The methods share no state, and several read the current clock. Parse failures are
 * caught and printed, and the method then returns a fallback of 999, 0 or null.
 */
package com.privania.xiaodongandroid.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilDateFormat {
	
	// XX分XX秒
	public static String transformToTimeStr(int time) {
		// The input is milliseconds and minutes wrap at 60, so whole hours are dropped: 3,725,000
		// gives 3725 s, minute 62 wraps to 2, and the result is "02:05".
		int second = time / 1000;
		int hour = second / 60 / 60;
		hour = (hour >= 24) ? hour % 24 : hour;
		int minute = second / 60;
		minute = (minute >= 60) ? minute % 60 : minute;
		second = second % 60;
		return String.format("%02d:%02d", minute, second);
	}
	
	// XX小时XX分XX秒
	public static String transformToTimeSECStr(int time) {
		// The input is already seconds and hours are not wrapped, so 3725 gives "01:02:05" and
		// 90000 gives "25:00:00".
		int second = time;
		int hour = second / 60 / 60;
		int minute = second / 60;
		minute = (minute >= 60) ? minute % 60 : minute;
		second = second % 60;
		return String.format("%02d:%02d:%02d", hour, minute, second);
	}

	public static long transformToDiffDays(String dateStop) {
		@SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date stop = new Date();
		// This value is returned unchanged when parsing throws, and a null string ends here too.
		long days = 999;
		try {
			Date begin = simpleDateFormat.parse(dateStop);
			// Integer division truncates, so 47 hours ago counts as 1 day, and future dates give 0
			// or negative values.
			days = (stop.getTime() - begin.getTime()) / (1000 * 60 * 60 * 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return days;
	}
	
	public static int getTimeInterval(String data){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int diff = 0;
		try {
			Date current = new Date();
			Date begin = dateFormat.parse(data);
			// The date minus now, so the result is positive for dates still ahead; it stays 0
			// after a ParseException.
			long diffTimes= begin.getTime() - current.getTime();
			diff = (int)(diffTimes/1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return diff;
	}
	
	public static int getTimeIntervalYear(Long data){
		int diff = 0;
		if(data == null){
			return diff;
		}
		try {
			Date current = new Date();
			Date begin = new Date(data);
			// Only calendar years are compared, so 31 Dec to 1 Jan counts as 1.
			diff = current.getYear() - begin.getYear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diff;
	}
	
	public static int getTimeIntervalong(long data){
		int diff = 0;
		try {
			Date current = new Date();
			long diffTimes= current.getTime() - data;
			diff = (int)(diffTimes/1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diff;
	}
	


	// 根据时间间隔(秒)算出 提示文字
	public static String getInterval(int timeInterval) {
		String show = null;
		if(timeInterval < 0){
			return show;
		}else{
			long day = 0l;
			long hour = 0l;
			long min = 0l;
			long sec = 0l;
			try {
				day = timeInterval/(24*60*60);
				hour = (timeInterval%(24*60*60))/3600;
				min =  ((timeInterval%(24*60*60))%3600)/60;
				sec = (timeInterval%(24*60*60))%3600%60;
				show = day+"天"+hour+"小时";
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Under a day shows whole hours, raised to "1小时" below one hour (3000 s gives hour 0).
			// 1 to 29 days shows days only (90000 s gives "1天"), and 30 or more is capped at
			// "30天".
			if (day < 1) {
				show = hour + "小时";
				if (hour < 1) {
					show = "1小时";
				}
			} else if (day >= 1 && day < 30) {
				show = day + "天";
			}else{
				show = "30天";
			}
		}
		return show;
	}
	
	public static String getTimeIntervalString(long data){
		String diff = null;
		try {
			Date current = new Date();
			long diffTimes= current.getTime() - data;
			int time = (int)(diffTimes/(1000*60));
			// Only more than 60 minutes switches to hours, so 60 prints "60分钟前" and 61 prints
			// "1小时前".
			if(time > 60){
				time = time/60;
				if(time >= 24){
					int d = time / 24;
					int h = time % 24;
					if(d > 30){
						d = 30;
					}
					diff = d + "天前";
				}else{
					diff = time + "小时前";
				}
			}else{
				diff = time + "分钟前";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diff;
	}

}
