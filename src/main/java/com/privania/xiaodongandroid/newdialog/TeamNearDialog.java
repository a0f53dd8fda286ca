/*
 * Lets the user choose how TeamNearActivity filters its list: distance, all, or one of two sport
 * codes. Each option shows a toast and uses clickStatus to mark its row. The three non-distance
 * options then store a sportType and pass it to activity.getSelectData. The dialog uses
 * MyDialogStyle, stretches its root layout to activity.diaplayWidth and closes after any click.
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
import com.privania.xiaodongandroid.team.TeamNearActivity;

/**
 * 选择运动类型
 */
public class TeamNearDialog extends Dialog implements View.OnClickListener {

	private TeamNearActivity activity;
	private TextView konw_click;
	private ImageView near_distance_img, near_team_img, near_lanqiu_img,
			near_zuqiu_img;
	private TextView near_distance_text, near_team_text, near_lanqiu_text,
			near_zuqiu_text;
	private LinearLayout layout;
	private RelativeLayout team_near_cancel;
	/**
	 * The last chosen sport code: null for all, "1" for the lanqiu option and "2" for the zuqiu
	 * option. The distance option leaves it unchanged.
	 */
	private String sportType;

	public TeamNearDialog(
			TeamNearActivity settingActivity) {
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

		team_near_cancel = (RelativeLayout) findViewById(R.id.team_near_cancel);
		team_near_cancel.setOnClickListener(this);

		near_distance_text = (TextView) findViewById(R.id.near_distance_text);
		near_distance_img = (ImageView) findViewById(R.id.near_distance_img);

		near_team_text = (TextView) findViewById(R.id.near_team_text);
		near_team_img = (ImageView) findViewById(R.id.near_team_img);

		near_lanqiu_text = (TextView) findViewById(R.id.near_lanqiu_text);
		near_lanqiu_img = (ImageView) findViewById(R.id.near_lanqiu_img);

		near_zuqiu_text = (TextView) findViewById(R.id.near_zuqiu_text);
		near_zuqiu_img = (ImageView) findViewById(R.id.near_zuqiu_img);
		layout = (LinearLayout) findViewById(R.id.pinglun_dialog_layout);
		// Reads the current LinearLayout params and replaces only the width with
		// activity.diaplayWidth, so the panel keeps its other layout settings.
		LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) layout
				.getLayoutParams();
		ll.width = activity.diaplayWidth;
		layout.setLayoutParams(ll);

		near_distance_text.setOnClickListener(this);
		near_team_text.setOnClickListener(this);
		near_lanqiu_text.setOnClickListener(this);
		near_zuqiu_text.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.near_distance_text:
			// 距离
			Toast.makeText(activity, "距离从近到远", Toast.LENGTH_SHORT).show();
			// The distance option updates the marker and shows a toast but does not call
			// getSelectData.
			clickStatus(0);
			break;
		case R.id.near_team_text:
			// 全部
			Toast.makeText(activity, "全部", Toast.LENGTH_SHORT).show();
			clickStatus(1);
			// Passing null here, where the two sport options pass a code, is how the all choice
			// reaches the activity.
			sportType=null;
			activity.getSelectData(sportType);
			break;
		case R.id.near_lanqiu_text:
			// 篮球
			Toast.makeText(activity, "篮球", Toast.LENGTH_SHORT).show();
			clickStatus(2);
			sportType = "1";
			activity.getSelectData(sportType);
			break;
		case R.id.near_zuqiu_text:
			// 足球
			Toast.makeText(activity, "足球", Toast.LENGTH_SHORT).show();
			clickStatus(3);
			sportType = "2";
			activity.getSelectData(sportType);
			break;
		case R.id.team_near_cancel:
			// 取消
			dismiss();
			break;
		}
		// Runs after every case, so the dialog closes whatever was tapped. For cancel it follows
		// the dismiss already made in that case.
		dismiss();
	}

	/**
	 * Shows the image at index pos (0 distance, 1 all, 2 lanqiu, 3 zuqiu) and hides the other
	 * three; any other pos changes nothing. For example, clickStatus(2) makes near_lanqiu_img
	 * VISIBLE and sets the other three to GONE.
	 */
	private void clickStatus(int pos) {
		switch (pos) {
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
