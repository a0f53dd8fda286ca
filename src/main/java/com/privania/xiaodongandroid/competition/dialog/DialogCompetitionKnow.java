/*
 * Dialog in MyDialogStyle that shows the message given at construction, with one button that
 * dismisses it.
 */
package com.privania.xiaodongandroid.competition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;

/**
 * 提示框：一段提示文字和“知道了”
 */
public class DialogCompetitionKnow extends Dialog {

	private String message;

	public DialogCompetitionKnow(Context context, String message) {
		super(context, R.style.MyDialogStyle);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The message is applied here, when the dialog first creates its content.
		setContentView(R.layout.dialog_competition_comment_know);
		((TextView) findViewById(R.id.dialog_know_message)).setText(message);
		findViewById(R.id.dialog_know_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only dismisses; nothing is passed back to the caller.
				dismiss();
			}
		});
	}
}
