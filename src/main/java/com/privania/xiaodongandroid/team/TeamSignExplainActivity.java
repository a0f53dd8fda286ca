/*
 * Explains the team badges and lets the user move on to choosing teams for star status. Each
 * onResume asks TeamSignExplainController for the user's teams, and showTeamsResult enables the
 * next button only when at least one team has a level other than 1000. Tapping the button sends a
 * user whose id is -1 to LoginActivity and anyone else to TeamSelectActivity.
 */
package com.privania.xiaodongandroid.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.team.controller.TeamSignExplainController;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CXMatchMyTeamsResult;

/*****
 * 
 * @Description: 球队标识说明
 * @className TeamSignExplainActivity.java
 */
public class TeamSignExplainActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private TextView next_one_layout;
	private TeamSignExplainController controller;
	/**
	 * Reused across resumes; the user id is rewritten on each onResume, so a changed
	 * StaticConstant.USER_ID is picked up when the screen comes back.
	 */
	private CMatchParam param;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_sign_explain);
		controller = new TeamSignExplainController(this);
		param = new CMatchParam();
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title.setText("球队标识说明");
		next_one_layout = (TextView) findViewById(R.id.next_one_layout);
		next_one_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.next_one_layout:
			// -1 marks a user who is not signed in.
			if (StaticConstant.USER_ID == -1) {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(this, TeamSelectActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		param.setUid(StaticConstant.USER_ID);
		controller.getDate(param);
	}

	/**
	 * Team levels of [1000, 1000] leave isApply false, so the button is disabled and gets the
	 * disabled drawable, while [1000, 500] enable it. An empty team list also disables it. The
	 * loop keeps running after a match, which only sets the same flag again.
	 */
	public void showTeamsResult(CXMatchMyTeamsResult cBaseResult) {

		boolean isApply = false;
		for (int i = 0; i < cBaseResult.getData().getMyTeams().size(); i++) {
			if (cBaseResult.getData().getMyTeams().get(i).getTeamLevel() != 1000) {
				isApply = true;
			}
		}
		if (!isApply) {
			next_one_layout.setEnabled(false);
			next_one_layout.setBackgroundResource(R.drawable.yuanjiao_868686_fill);
		} else {
			next_one_layout.setEnabled(true);
			next_one_layout.setBackgroundResource(R.drawable.yuanjiao_007cff_fill);
		}

	}
}
