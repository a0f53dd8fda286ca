/*
 * A dialog shown over TeamCreateActivity that widens its panel to the activity's diaplayWidth and
 * reacts to taps on four text rows. The two sort rows, near_distance_text and near_team_text, keep
 * the dialog open and call clickStatus so that only the matching image shows. The two sport rows
 * pass their label to activity.showSportName and then dismiss. onCreate runs iniview after
 * setContentView, and onClick and clickStatus depend on the views that iniview looks up.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamCreateActivity;

public class TeamSportDialog extends Dialog implements
		android.view.View.OnClickListener {

	/**
	 * Typed as TeamCreateActivity rather than a plain Context because the dialog reads its
	 * diaplayWidth field and calls showSportName on it.
	 */
	private TeamCreateActivity activity;
	private RelativeLayout team_near_cancel;
	private LinearLayout layout;
	private TextView near_distance_text, near_team_text, near_lanqiu_text,
			near_zuqiu_text;
	private ImageView near_distance_img, near_team_img, near_lanqiu_img,
			near_zuqiu_img;
	private TextView konw_click;

	public TeamSportDialog(TeamCreateActivity teamCreateActivity) {
		super(teamCreateActivity, R.style.MyDialogStyle);
		this.activity = teamCreateActivity;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_team_sport);
		// Touches outside the panel are ignored, so the dialog closes only through the cancel area
		// or a sport row.
		setCanceledOnTouchOutside(false);
		// 初始化视图
		iniview();
	}

	private void iniview() {

		team_near_cancel = (RelativeLayout) findViewById(R.id.team_near_cancel);
		team_near_cancel.setOnClickListener(this);
		layout = (LinearLayout) findViewById(R.id.pinglun_dialog_ll);
		// The cast assumes the parent of pinglun_dialog_ll is a LinearLayout. Setting the width
		// and then reapplying the params stretches the panel to the width the activity reports.
		LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) layout.getLayoutParams();
		ll.width = activity.diaplayWidth;
		layout.setLayoutParams(ll);

		near_distance_text = (TextView) findViewById(R.id.near_distance_text);
		near_distance_img = (ImageView) findViewById(R.id.near_distance_img);
		near_team_text = (TextView) findViewById(R.id.near_team_text);
		near_team_img = (ImageView) findViewById(R.id.near_team_img);
		near_lanqiu_text = (TextView) findViewById(R.id.near_lanqiu_text);
		near_lanqiu_img = (ImageView) findViewById(R.id.near_lanqiu_img);
		near_zuqiu_text = (TextView) findViewById(R.id.near_zuqiu_text);
		near_zuqiu_img = (ImageView) findViewById(R.id.near_zuqiu_img);

		// Only the text rows listen for clicks, so taps on the images do nothing.
		near_distance_text.setOnClickListener(this);
		near_team_text.setOnClickListener(this);
		near_lanqiu_text.setOnClickListener(this);
		near_zuqiu_text.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.near_distance_text:
			Toast.makeText(activity, "距离从近到远", 500).show();
			clickStatus(0);
			break;
		case R.id.near_team_text:
			Toast.makeText(activity, "球队比赛从多到少", 500).show();
			clickStatus(1);
			break;
		case R.id.near_lanqiu_text:
			Toast.makeText(activity, "篮球", 500).show();
			activity.showSportName("篮球");
			dismiss();
			break;
		case R.id.near_zuqiu_text:
			Toast.makeText(activity, "足球", 500).show();
			activity.showSportName("足球");
			dismiss();
			break;
		case R.id.team_near_cancel:
			dismiss();
			break;
		}
	}

	/**
	 * Marks one of four rows by making its image VISIBLE and the other three GONE. Position 0 is
	 * the distance row, 1 the team row, and 2 and 3 the two sport rows; any other value leaves
	 * every image unchanged. For example, a tap on near_team_text passes 1, which leaves only
	 * near_team_img shown.
	 */
	private void clickStatus(int position) {
		switch (position) {
		case 0:
			near_distance_img.setVisibility(View.VISIBLE);
			near_team_img.setVisibility(View.GONE);
			near_lanqiu_img.setVisibility(View.GONE);
			near_zuqiu_img.setVisibility(View.GONE);
			break;
		case 1:
			near_distance_img.setVisibility(View.GONE);
			near_team_img.setVisibility(View.VISIBLE);
			near_lanqiu_img.setVisibility(View.GONE);
			near_zuqiu_img.setVisibility(View.GONE);
			break;
		case 2:
			near_distance_img.setVisibility(View.GONE);
			near_team_img.setVisibility(View.GONE);
			near_lanqiu_img.setVisibility(View.VISIBLE);
			near_zuqiu_img.setVisibility(View.GONE);
			break;
		case 3:
			near_distance_img.setVisibility(View.GONE);
			near_team_img.setVisibility(View.GONE);
			near_lanqiu_img.setVisibility(View.GONE);
			near_zuqiu_img.setVisibility(View.VISIBLE);
			break;
		}
	}

}
