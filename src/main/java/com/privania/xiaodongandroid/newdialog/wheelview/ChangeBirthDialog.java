/*
 * Bottom-style dialog with year, month and day wheels. The constructor sets the date to today, and
 * setDate can replace that date before the dialog is first shown, because onCreate builds the
 * wheels from those fields. Moving the year or month wheel rereads all three wheels into the
 * fields and rebuilds the day wheel for that month's length. On confirm, the wheels' current
 * positions are turned into labelled strings for OnBirthListener. Both buttons dismiss the dialog.
 */
package com.privania.xiaodongandroid.newdialog.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.newdialog.adapter.WheelViewAdapter;
import com.privania.xiaodongandroid.newdialog.wheelview.view.OnWheelChangedListener;
import com.privania.xiaodongandroid.newdialog.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择日期（年、月、日三个滚轮），确定后把“2015年”“3月”“29日”交给OnBirthListener
 */
public class ChangeBirthDialog extends Dialog implements View.OnClickListener {

	private static final int FIRST_YEAR = 1950;

	private WheelView wvYear, wvMonth, wvDay;
	private int year, month, day;
	private OnBirthListener onBirthListener;

	public ChangeBirthDialog(Context context) {
		super(context, R.style.MyDialogStyleBottom);
		Calendar calendar = Calendar.getInstance();
		// Calendar months start at 0, so one is added to keep month in the range 1 to 12.
		setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myinfo_changebirth);
		wvYear = (WheelView) findViewById(R.id.wv_birth_year);
		wvMonth = (WheelView) findViewById(R.id.wv_birth_month);
		wvDay = (WheelView) findViewById(R.id.wv_birth_day);
		findViewById(R.id.btn_myinfo_sure).setOnClickListener(this);
		findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);

		// The years run from 1950 to the later of the set year and the current year, so a future
		// year passed to setDate still has a row.
		wvYear.setViewAdapter(new TextAdapter(FIRST_YEAR,
				Math.max(year, Calendar.getInstance().get(Calendar.YEAR)), "年"));
		// For example, 1990 becomes index 40. A year before 1950 gives a negative index, which the
		// wheel clamps to the first row.
		wvYear.setCurrentItem(year - FIRST_YEAR);
		wvMonth.setViewAdapter(new TextAdapter(1, 12, "月"));
		wvMonth.setCurrentItem(month - 1);
		// This is called after the year and month wheels are set up, because showDays reads the
		// year and month fields.
		showDays();
		OnWheelChangedListener changed = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// All three wheels are reread, because the listener does not say which wheel
				// moved.
				year = FIRST_YEAR + wvYear.getCurrentItem();
				month = 1 + wvMonth.getCurrentItem();
				day = 1 + wvDay.getCurrentItem();
				showDays();
			}
		};
		// The day wheel has no listener. Its position is read directly on confirm, and the day
		// field is refreshed whenever the year or month moves.
		wvYear.addChangingListener(changed);
		wvMonth.addChangingListener(changed);
	}

	/** 当月的天数随年、月变化 */
	private void showDays() {
		Calendar calendar = Calendar.getInstance();
		// The date is set to day 1 so the month cannot roll over before its length is read; for
		// example, today's date of 31 combined with February would become March.
		calendar.set(year, month - 1, 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// A day past the new month's end is clamped: 31 in a 30-day month becomes 30, and 29
		// February in a non-leap year becomes 28.
		day = Math.min(day, days);
		// Each call installs a new adapter, and WheelView unregisters its observer from the old
		// one.
		wvDay.setViewAdapter(new TextAdapter(1, days, "日"));
		wvDay.setCurrentItem(day - 1);
	}

	public void setDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public void setBirthdayListener(OnBirthListener onBirthListener) {
		this.onBirthListener = onBirthListener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_myinfo_sure && onBirthListener != null) {
			// The labels come from the wheel positions, not from the year, month and day fields.
			onBirthListener.onClick((FIRST_YEAR + wvYear.getCurrentItem()) + "年",
					(1 + wvMonth.getCurrentItem()) + "月", (1 + wvDay.getCurrentItem()) + "日");
		}
		dismiss();
	}

	public interface OnBirthListener {
		void onClick(String year, String month, String day);
	}

	/** 滚轮的一列数字，如1950年到2015年 */
	private class TextAdapter implements WheelViewAdapter {
		private final List<String> items = new ArrayList<String>();
		private final DataSetObservable observers = new DataSetObservable();

		/**
		 * The range is inclusive: 1 to 12 gives 12 items.
		 */
		TextAdapter(int from, int to, String unit) {
			for (int i = from; i <= to; i++) {
				items.add(i + unit);
			}
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_birth_year, parent, false);
			}
			((TextView) convertView.findViewById(R.id.tempValue)).setText(items.get(index));
			return convertView;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		public View getEmptyItem(View convertView, ViewGroup parent) {
			// Rows outside the range get null here, and WheelView puts a blank View in their
			// place.
			return null;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// The list is fixed after construction, and nothing here calls notifyChanged, so
			// registered observers are never told of a change.
			observers.registerObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			observers.unregisterObserver(observer);
		}
	}
}
