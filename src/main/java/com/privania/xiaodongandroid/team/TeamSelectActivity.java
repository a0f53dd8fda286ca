/*
 * Lets a signed-in user pick some of their teams and apply for star status for them. Each onResume
 * asks TeamSelectController for the user's teams near the current location and shows them through
 * the adapter. The checked team ids arrive through showTeamIds, and tapping the next button sends
 * them with the user id in an applyStarTeam request; a successful reply opens TeamSelectDialog.
 */
package com.privania.xiaodongandroid.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.newdialog.TeamSelectDialog;
import com.privania.xiaodongandroid.team.adapter.TeamSelectAdapter;
import com.privania.xiaodongandroid.team.controller.TeamSelectController;

import java.util.List;
import java.util.Map;

import privania.vo.base.CBaseResult;
import privania.vo.base.match.CXMatchMyTeamsResult;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.personal.CTeamDBParam;

/*****
 * 
 * @Description:选择星级球队
 * @className TeamSelectActivity.java
 */
public class TeamSelectActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private ListView team_select_listview;
	private TeamSelectAdapter teamSelectAdapter;
	private TextView next_one_layout;
	private Map<String, Object> appLocation;
	private TeamSelectController selectController;
	/**
	 * Holds the list last passed to showTeamIds, by reference; it stays null until that call, and
	 * the apply request sends whatever it holds at tap time.
	 */
	private List<Integer> teamIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_team_select);
		selectController = new TeamSelectController(this);
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("选择球队");
		next_one_layout = (TextView) findViewById(R.id.next_one_layout);
		next_one_layout.setOnClickListener(this);
		team_select_listview = (ListView) findViewById(R.id.team_select_listview);
		teamSelectAdapter = new TeamSelectAdapter(this);
		team_select_listview.setAdapter(teamSelectAdapter);
		iv_activity_title_left.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getTeamData();
	}

	/**
	 * The location is looked up on the first call only and reused; the user id is read from
	 * StaticConstant.USER_ID on every call.
	 */
	private void getTeamData() {
		CTeamDBParam param = new CTeamDBParam();
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		param.setUid(StaticConstant.USER_ID);
		selectController.getDate(param);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_one_layout:
			// A new param is built for each tap, so only the user id and the team ids are set on
			// it.
			CTeamNearParam param = new CTeamNearParam();
			param.setUserId(StaticConstant.USER_ID);
			param.setTeamIds(teamIds);
			selectController.applyStarTeam(param);
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * A reply with a false status leaves the list unchanged and shows no message.
	 */
	public void showMyTeamResult(CXMatchMyTeamsResult cBaseResult) {
		if (cBaseResult.isStatus()) {
			teamSelectAdapter.setResult(cBaseResult.getData().getMyTeams());
		}
	}

	public void showTeamIds(List<Integer> checkTeam) {
		this.teamIds = checkTeam;
	}

	/**
	 * A failed application is ignored here, and nothing is shown.
	 */
	public void showApplyStarTeamResult(CBaseResult cBaseResul) {
		if (cBaseResul.isStatus()) {
			TeamSelectDialog selectDialog = new TeamSelectDialog(this);
			selectDialog.show();
		}

	}
}
