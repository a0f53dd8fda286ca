/*
 * Screen that explains the team manager badge and offers a button that opens TeamSelectActivity.
 * onCreate reads the team from the intent before initView runs, because initView compares that
 * team's creator with the current user to decide whether the button is shown. onClick handles both
 * the back icon and that button.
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

import privania.vo.base.newteam.CXTeamNearVO;

/**
 * 队长设置标识说明<br>
 * 联网接口：无
 */
public class TeamCaptainSignExplainActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private TextView next_one_layout ;
	private CXTeamNearVO cxTeamNearVO;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_captain_sign_explain);
		// The caller must put a CXTeamNearVO under key "cxTeamNearVO"; initView calls methods on
		// it without a null check.
		cxTeamNearVO = (CXTeamNearVO)getIntent().getSerializableExtra("cxTeamNearVO");
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		iv_activity_title_left.setOnClickListener(this);

		tv_activity_title.setText("球队经理人标识说明");
		next_one_layout = (TextView)findViewById(R.id.next_one_layout) ;
		next_one_layout.setOnClickListener(this);
		// Hidden for the team's creator, shown for every other user.
		if(cxTeamNearVO.getCreatorId().equals(StaticConstant.USER_ID)){
			next_one_layout.setVisibility(View.GONE);
		}else{
			next_one_layout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_one_layout:
			Intent intent = new Intent(this,TeamSelectActivity.class);
			startActivity(intent);
			break;
		// The back icon in the title bar closes this screen.
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

}
