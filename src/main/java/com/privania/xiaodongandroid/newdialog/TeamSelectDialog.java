/*
 * Shows a one-button notice over TeamSelectActivity from the dialog_team_select layout in the
 * KeFuDialog style. Pressing konw_click or tapping outside the window closes it.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamSelectActivity;

/**
 * 选择球队提示
 */
public class TeamSelectDialog extends Dialog implements View.OnClickListener {

	private TeamSelectActivity activity;
	private TextView konw_click;

	public TeamSelectDialog(
			TeamSelectActivity teamSelectActivity) {
		super(teamSelectActivity, R.style.KeFuDialog);
		activity = teamSelectActivity;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_team_select);
		// Outside taps are allowed to close this notice, so konw_click is not the only way to
		// dismiss it.
		setCanceledOnTouchOutside(true);
		iniview();
	}

	private void iniview() {
		konw_click = (TextView) findViewById(R.id.konw_click);
		konw_click.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.konw_click:
			dismiss();
			break;
		}
	}
}
