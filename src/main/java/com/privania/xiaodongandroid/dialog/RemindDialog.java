/*
 * Wraps an AlertDialog whose window holds the commonw_remind_dialog layout; the constructor shows
 * it at once, and callers then fill the title, message and buttons through the setters and close
 * it with dismiss.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;

/**
 * 提示框：创建即显示，按钮设置文字和点击事件后才出现
 */
public class RemindDialog {

	private AlertDialog ad;
	private TextView titleView;
	private TextView messageView;
	private TextView positiveButton;
	private TextView negativeButton;

	public RemindDialog(Context context) {
		ad = new AlertDialog.Builder(context).create();
		// show() must come before setContentView: AlertDialog sets up its own content when first
		// shown, which would otherwise replace the custom layout.
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.commonw_remind_dialog);
		titleView = (TextView) window.findViewById(R.id.remind_title);
		messageView = (TextView) window.findViewById(R.id.remind_message);
		positiveButton = (TextView) window.findViewById(R.id.remind_positive);
		negativeButton = (TextView) window.findViewById(R.id.remind_negative);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * The listener is set on a plain TextView, so a click does not close the dialog; the listener
	 * must call dismiss itself when the dialog should go.
	 */
	public void setPositiveButton(String text, View.OnClickListener listener) {
		positiveButton.setText(text);
		positiveButton.setOnClickListener(listener);
		positiveButton.setVisibility(View.VISIBLE);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		negativeButton.setText(text);
		negativeButton.setOnClickListener(listener);
		negativeButton.setVisibility(View.VISIBLE);
	}

	public void dismiss() {
		ad.dismiss();
	}
}
