/*
 * Shows a DatePicker set from the date string when it matches digit groups for year, month and
 * day; otherwise the picker keeps its own starting date. Confirm formats the picked date and
 * passes it to the listener if one is set, and both buttons close the dialog.
 */
package com.privania.xiaodongandroid.fight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.fight.listener.TimeChangeListener;

import java.util.Locale;

/**
 * 日期选择框：从给定日期（yyyy-MM-dd）开始，确定后把选定日期交给监听者
 */
public class TimeDialog extends Dialog implements View.OnClickListener {

	private final String date;
	private final String title;
	private TimeChangeListener listener;
	private DatePicker picker;

	public TimeDialog(Context context, String date, String title) {
		super(context, R.style.MyDialogStyle);
		this.date = date;
		this.title = title;
	}

	public void setListener(TimeChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datedialog);
		((TextView) findViewById(R.id.datedialog_title)).setText(title);
		picker = (DatePicker) findViewById(R.id.datedialog_picker);
		// The regex guards split and parseInt: only digit groups reach them, so a null or
		// malformed date cannot throw here.
		if (date != null && date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			String[] ymd = date.split("-");
			picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
		}
		findViewById(R.id.datedialog_sure).setOnClickListener(this);
		findViewById(R.id.datedialog_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.datedialog_sure && listener != null) {
			// DatePicker months count from 0, so one is subtracted on input and added back here;
			// Locale.US keeps ASCII digits in the padded output, so month index 2 prints as 03.
			listener.timeChange(String.format(Locale.US, "%04d-%02d-%02d",
					picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
		}
		dismiss();
	}
}
