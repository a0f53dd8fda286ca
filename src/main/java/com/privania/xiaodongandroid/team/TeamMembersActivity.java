/*
 * Shows the members of one team. onCreate reads the team and creator ids from the launching
 * intent, and every onResume asks TeamMemberController for the member list, which comes back
 * through showTeamMmberResult into the adapter. Removing a member takes two calls in order:
 * showMemberId records which user is being removed, then showDelMemberResult, on success, drops
 * that user from the kept list and redraws it.
 */
package com.privania.xiaodongandroid.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.team.adapter.TeamMembersAdapter;
import com.privania.xiaodongandroid.team.controller.TeamMemberController;

import java.util.List;
import java.util.Map;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamMemberResult;

/*****
 * 
 * @Description:队员信息
 * @className TeamMembersActivity.java
 */
public class TeamMembersActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private ListView team_members_listview;
	private TeamMemberController memberController;
	private TeamMembersAdapter teamMembersAdapter;
	private int teamId;
	private int creatorId;
	private Map<String, Object> appLocation;
	private List<CUserVO> memberList;
	private Integer delUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_team_members);
		// Missing extras fall back to 0, and that 0 is then sent as the team or creator id.
		teamId = getIntent().getIntExtra("teamId", 0);
		creatorId = getIntent().getIntExtra("creatorId", 0);
		memberController = new TeamMemberController(this);
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("球队成员");
		team_members_listview = (ListView) findViewById(R.id.team_members_listview);
		teamMembersAdapter = new TeamMembersAdapter(this);
		team_members_listview.setAdapter(teamMembersAdapter);
		iv_activity_title_left.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getdata();
	}

	/**
	 * The location map is fetched once and reused on later resumes; its "longitude" and "latitude"
	 * entries are cast to Double, so both must be stored as Double values.
	 */
	private void getdata() {
		CTeamNearParam param = new CTeamNearParam();
		param.setId(teamId);
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setCreatorId(creatorId);
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		memberController.getDate(param);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * A null result leaves the current list and adapter as they are. The list is kept in
	 * memberList so a later delete can edit it locally instead of fetching it again.
	 */
	public void showTeamMmberResult(CXTeamMemberResult cBaseResult) {
		if (cBaseResult != null) {
			memberList = cBaseResult.getData();
			teamMembersAdapter.setResult(cBaseResult.getData(), teamId,
					creatorId);
		}
	}

	/**
	 * The server message is shown on success and on failure; only a successful status changes the
	 * list.
	 */
	public void showDelMemberResult(CBaseResult cBaseResul) {
		if (cBaseResul.isStatus()) {
			showToast(cBaseResul.getInfo());
			delUser();
		} else {
			showToast(cBaseResul.getInfo());
		}
	}

	/**
	 * Compares each member's user id with delUserId, so showMemberId must have been called first.
	 * The edited list then goes back to the adapter with the same team and creator ids.
	 */
	private void delUser() {
		for (int i = 0; i < memberList.size(); i++) {
			if (delUserId.equals(memberList.get(i).getUserId())) {
				memberList.remove(i);
			}
		}
		teamMembersAdapter.setResult(memberList, teamId, creatorId);
	}

	public void showMemberId(Integer userId) {
		this.delUserId = userId;
	}
}
