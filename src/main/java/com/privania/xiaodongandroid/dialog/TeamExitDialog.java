/*
 * Shows a one-button notice over TeamDetailActivity. The only way to close it is its acknowledge
 * button, because touches outside it are ignored. The button is wired in iniview after the layout
 * is set, and tapping it dismisses the dialog.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

public class TeamExitDialog extends Dialog implements
		android.view.View.OnClickListener {

	private TeamDetailActivity activity;
	private TextView konw_click;

	public TeamExitDialog(TeamDetailActivity teamDetailActivity) {
		super(teamDetailActivity, R.style.KeFuDialog);
		this.activity = teamDetailActivity;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_team_exit);
		// With this off, only the konw_click button can close the dialog.
		setCanceledOnTouchOutside(false);

		iniview();

	}

	private void iniview() {
		konw_click = (TextView) findViewById(R.id.konw_click);
		konw_click.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.konw_click:
			dismiss();
			break;
		default:
			break;
		}
	}

}
