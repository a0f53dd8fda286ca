/*
 * Shows a filter dialog over TeamNearActivity with four options: distance, team, basketball and
 * football. Touching outside it does not close it. A tap on an option shows a toast and calls
 * clickStatus, which makes that option's icon visible and hides the other three, so at most one
 * icon shows after any tap. Tapping the team_near_cancel layout dismisses the dialog. iniview must
 * run after setContentView, since every view is looked up from that layout. Within the shown code,
 * choosing an option changes only these icons and the toast and does not pass the choice to the
 * activity.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamNearActivity;

public class TeamNearDialog extends Dialog implements
		android.view.View.OnClickListener {

	private TeamNearActivity activity;
	private RelativeLayout team_near_cancel;// 背景
	private TextView near_distance_text, near_team_text, near_lanqiu_text,
			near_zuqiu_text;// 条件
	private ImageView near_distance_img, near_team_img, near_lanqiu_img,
			near_zuqiu_img;// 图标

	/**
	 * The activity is used only as the context for the toasts.
	 */
	public TeamNearDialog(TeamNearActivity settingActivity) {
		super(settingActivity, R.style.MyDialogStyle);
		activity = settingActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_team_near);
		setCanceledOnTouchOutside(false);

		iniview();

	}

	private void iniview() {
		/**
		 * 取消
		 */
		team_near_cancel = (RelativeLayout) findViewById(R.id.team_near_cancel);
		// Only this layout and the four option texts get listeners; the icons are never clicked
		// and only change visibility.
		team_near_cancel.setOnClickListener(this);

		/**
		 * 距离
		 */
		near_distance_text = (TextView) findViewById(R.id.near_distance_text);
		near_distance_img = (ImageView) findViewById(R.id.near_distance_img);

		/**
		 * 球队
		 */
		near_team_text = (TextView) findViewById(R.id.near_team_text);
		near_team_img = (ImageView) findViewById(R.id.near_team_img);

		/**
		 * 篮球
		 */

		near_lanqiu_text = (TextView) findViewById(R.id.near_lanqiu_text);
		near_lanqiu_img = (ImageView) findViewById(R.id.near_lanqiu_img);

		/**
		 * 足球
		 */
		near_zuqiu_text = (TextView) findViewById(R.id.near_zuqiu_text);
		near_zuqiu_img = (ImageView) findViewById(R.id.near_zuqiu_img);

		// Before the first tap, each icon's visibility is whatever the layout declares.
		near_distance_text.setOnClickListener(this);
		near_team_text.setOnClickListener(this);
		near_lanqiu_text.setOnClickListener(this);
		near_zuqiu_text.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.near_distance_text:
			// Each option passes its own index to clickStatus: 0 distance, 1 team, 2 basketball, 3
			// football.
			Toast.makeText(activity, "距离从近到远", 500).show();
			clickStatus(0);
			break;
		case R.id.near_team_text:
			Toast.makeText(activity, "球队比赛从多到少", 500).show();
			clickStatus(1);
			break;
		case R.id.near_lanqiu_text:
			Toast.makeText(activity, "篮球", 500).show();
			clickStatus(2);
			break;
		case R.id.near_zuqiu_text:
			Toast.makeText(activity, "足球", 500).show();
			clickStatus(3);
			break;
		// Dismissing here leaves the icon states in the view, so they stay as they are if this
		// same dialog instance is shown again.
		case R.id.team_near_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}

	// 0距离，1球队，2篮球，3足球 点击状态
	private void clickStatus(int status) {
		// Exactly one of the four icons ends up visible. For example, status 2 shows the
		// basketball icon and sets the distance, team and football icons to GONE. Any other value
		// leaves all four unchanged.
		switch (status) {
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

		default:
			break;
		}
	}

}
