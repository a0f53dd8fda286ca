/*
 * Shows one team's details and lets the user act on it, with TeamDetailController making the
 * requests and the show methods receiving their results. onResume reloads the detail for the
 * teamId taken from the intent. showTeamDetailResult stores the returned CXTeamDetailVO and sets
 * both the displayed data and which buttons appear. Follow, apply and the member list read that
 * stored VO and return early while it is still null. A successful follow or unfollow triggers
 * another reload, so the button text matches the server.
 */
package com.privania.xiaodongandroid.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.InviteFriendsActivity;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.newdialog.TeamExitDialog;
import com.privania.xiaodongandroid.newdialog.YesNoExitTeamDialog;
import com.privania.xiaodongandroid.team.adapter.TeamGradeAdapter;
import com.privania.xiaodongandroid.team.adapter.TeamMemPhotoAdapter;
import com.privania.xiaodongandroid.team.controller.TeamDetailController;

import java.io.Serializable;
import java.util.Map;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CTeamGZParam;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXSendMsgParam;
import privania.vo.base.newteam.CXTeamDetailResult;
import privania.vo.base.newteam.CXTeamDetailVO;

/*****
 * 
 * @Description: 球队详情：队徽、队名、口号、学校、队长、成员、粉丝、战绩；关注、申请加入、邀请好友、退出球队，队长修改球队
 * @className TeamDetailActivity.java
 */
public class TeamDetailActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	/** 进入方式，由列表在打开前设置：1 队长，2 关注，3 队员 */
	public static int type;
	/** 关注类型：球队 */
	private static final int FOLLOW_TEAM = 2;
	/** 申请加入球队的消息类型 */
	private static final String MSG_APPLY_TEAM = "4";

	private ImageView iv_activity_title_left, team_detail_logo;
	private TextView tv_activity_title, tv_activity_title_right;
	private TextView team_detail_name, team_detail_slogan, team_detail_school, team_detail_creator,
			team_detail_sport, team_detail_member_num, team_detail_fans;
	private TextView team_detail_guanzhu, team_detail_apply, team_detail_exit, team_detail_invite;
	private GridView team_detail_members;
	private ListView team_detail_records;
	private TeamMemPhotoAdapter memPhotoAdapter;
	private TeamGradeAdapter gradeAdapter;
	private TeamDetailController controller;
	/**
	 * Held so showExitTeamResult can dismiss the confirm dialog once the answer arrives; it is set
	 * only for non-captains.
	 */
	private YesNoExitTeamDialog exitDialog;
	/**
	 * Fetched once by getData and reused on later reloads; getData reads Double values under the
	 * keys longitude and latitude.
	 */
	private Map<String, Object> appLocation;
	/**
	 * Comes from the teamId intent extra and is 0 when that extra is absent. It is used for every
	 * request and passed to the screens opened from here.
	 */
	private int teamId;
	/**
	 * Null until the first successful load, replaced on each later success, and left unchanged
	 * when a load fails.
	 */
	private CXTeamDetailVO cxTeamDetailVO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_detail2);
		teamId = getIntent().getIntExtra("teamId", 0);
		controller = new TeamDetailController(this);
		initView();
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("球队详情");
		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setText("修改");
		team_detail_logo = (ImageView) findViewById(R.id.team_detail_logo);
		team_detail_name = (TextView) findViewById(R.id.team_detail_name);
		team_detail_slogan = (TextView) findViewById(R.id.team_detail_slogan);
		team_detail_school = (TextView) findViewById(R.id.team_detail_school);
		team_detail_creator = (TextView) findViewById(R.id.team_detail_creator);
		team_detail_sport = (TextView) findViewById(R.id.team_detail_sport);
		team_detail_member_num = (TextView) findViewById(R.id.team_detail_member_num);
		team_detail_fans = (TextView) findViewById(R.id.team_detail_fans);
		team_detail_guanzhu = (TextView) findViewById(R.id.team_detail_guanzhu);
		team_detail_apply = (TextView) findViewById(R.id.team_detail_apply);
		team_detail_exit = (TextView) findViewById(R.id.team_detail_exit);
		team_detail_invite = (TextView) findViewById(R.id.team_detail_invite);
		team_detail_members = (GridView) findViewById(R.id.team_detail_members);
		team_detail_records = (ListView) findViewById(R.id.team_detail_records);
		memPhotoAdapter = new TeamMemPhotoAdapter(this);
		team_detail_members.setAdapter(memPhotoAdapter);
		gradeAdapter = new TeamGradeAdapter(this);
		team_detail_records.setAdapter(gradeAdapter);

		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title_right.setOnClickListener(this);
		team_detail_member_num.setOnClickListener(this);
		team_detail_fans.setOnClickListener(this);
		team_detail_guanzhu.setOnClickListener(this);
		team_detail_apply.setOnClickListener(this);
		team_detail_exit.setOnClickListener(this);
		team_detail_invite.setOnClickListener(this);
		// A tap on any member photo opens the full member list, not the tapped member.
		team_detail_members.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openMembers();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次回到本页都重新加载，修改球队、成员变动后显示最新数据
		getData();
	}

	/**
	 * Builds the detail request from teamId, the current user id and the cached location. It is
	 * called from onResume and after a successful follow or unfollow, so the page is re-read each
	 * time.
	 */
	private void getData() {
		CTeamNearParam param = new CTeamNearParam();
		// Location is read only on the first load; later reloads use the same coordinates.
		if (appLocation == null) {
			appLocation = getLocation();
		}
		param.setTeamId(teamId);
		param.setUserId(StaticConstant.USER_ID);
		param.setLongitude((Double) appLocation.get("longitude"));
		param.setLatitude((Double) appLocation.get("latitude"));
		controller.getDate(param);
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent per click; only the branches that open a screen fill it in.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.tv_activity_title_right:
			// The edit screen gets isUpdate true and the current VO. This title button is visible
			// only to the captain, as set in showTeamDetailResult.
			intent.setClass(this, TeamCreateActivity.class);
			intent.putExtra("isUpdate", true);
			intent.putExtra("cxDetailVO", cxTeamDetailVO);
			startActivity(intent);
			break;
		case R.id.team_detail_member_num:
			openMembers();
			break;
		case R.id.team_detail_fans:
			// A static value assigned just before startActivity, so it is already in place when
			// TeamFansActivity is created.
			TeamFansActivity.type = 1;
			intent.setClass(this, TeamFansActivity.class);
			intent.putExtra("teamId", teamId);
			startActivity(intent);
			break;
		case R.id.team_detail_guanzhu:
			// When logged out, toLogin has already opened the login screen, so nothing else
			// happens.
			if (toLogin()) {
				return;
			}
			// Until the first load succeeds the follow state is unknown, so the tap is ignored.
			if (cxTeamDetailVO == null) {
				return;
			}
			CTeamGZParam gzParam = new CTeamGZParam();
			gzParam.setUserId(StaticConstant.USER_ID);
			gzParam.setFollowId(teamId);
			gzParam.setFollowType(FOLLOW_TEAM);
			// One button toggles the state: a followed team (isFollow true) is unfollowed, any
			// other team is followed. Either request reloads the page on success, which updates
			// the button text.
			if (cxTeamDetailVO.isFollow()) {
				controller.getCancelGZTeam(gzParam);
			} else {
				controller.getGZTeam(gzParam);
			}
			break;
		case R.id.team_detail_apply:
			// Same login and loaded-data guards as follow.
			if (toLogin() || cxTeamDetailVO == null) {
				return;
			}
			CXSendMsgParam msgParam = new CXSendMsgParam();
			msgParam.setSendId(StaticConstant.USER_ID);
			// The application goes to the team creator as a message of type MSG_APPLY_TEAM, with
			// the team id in extend.
			msgParam.setReceiveId(cxTeamDetailVO.getCreatorId());
			msgParam.setMsgType(MSG_APPLY_TEAM);
			msgParam.setExtend(teamId);
			// The content is the sender's nickname, the fixed text and the team name. For example,
			// nickname Tom and team Lions give Tom申请加入球队--Lions.
			msgParam.setContent(StaticConstant.cLoginResult.getData().getUser().getNickName() + "申请加入球队--"
					+ cxTeamDetailVO.getTeamName());
			controller.applyAddeam(msgParam);
			break;
		case R.id.team_detail_invite:
			// 邀请好友加入球队（InviteFriendsActivity的球队邀请：activityNum 1）
			intent.setClass(this, InviteFriendsActivity.class);
			intent.putExtra("activityNum", 1);
			intent.putExtra("teamId", teamId);
			intent.putExtra("cxTeamDetailVO", cxTeamDetailVO);
			// 队员不再列出
			intent.putExtra("usersTeam", (Serializable) cxTeamDetailVO.getUserPath());
			startActivity(intent);
			break;
		case R.id.team_detail_exit:
			// 队长不能退出自己的球队，只提示
			if (isCaptain()) {
				new TeamExitDialog(this).show();
			} else {
				// Kept in exitDialog so the exit result can close it.
				exitDialog = new YesNoExitTeamDialog(this, cxTeamDetailVO);
				exitDialog.show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ignored until the detail is loaded, because the creator id comes from the VO. The member
	 * screen receives teamId and creatorId as an int.
	 */
	private void openMembers() {
		if (cxTeamDetailVO == null) {
			return;
		}
		Intent intent = new Intent(this, TeamMembersActivity.class);
		intent.putExtra("teamId", teamId);
		intent.putExtra("creatorId", cxTeamDetailVO.getCreatorId().intValue());
		startActivity(intent);
	}

	/** 未登录时打开登录界面并返回true */
	private boolean toLogin() {
		// -1 is the logged-out value this check relies on.
		if (StaticConstant.USER_ID == -1) {
			startActivity(new Intent(this, LoginActivity.class));
			return true;
		}
		return false;
	}

	/**
	 * Returns false when the VO carries no creator id; otherwise it compares that id's int value
	 * with the current user id. Callers need a loaded VO.
	 */
	private boolean isCaptain() {
		return cxTeamDetailVO.getCreatorId() != null && cxTeamDetailVO.getCreatorId().intValue() == StaticConstant.USER_ID;
	}

	public void showTeamDetailResult(CXTeamDetailResult cBaseResul) {
		// A failed or empty result only shows its message; the previous VO and views stay as they
		// were.
		if (!cBaseResul.isStatus() || cBaseResul.getData() == null) {
			showToast(cBaseResul.getInfo());
			return;
		}
		cxTeamDetailVO = cBaseResul.getData();
		// The logo is loaded from AppData.URL_FILE_ADDRESS followed by the VO's path.
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS + cxTeamDetailVO.getPath(), team_detail_logo,
				getCompetitionOptions());
		team_detail_name.setText(cxTeamDetailVO.getTeamName());
		team_detail_slogan.setText(cxTeamDetailVO.getSlogan());
		team_detail_school.setText(cxTeamDetailVO.getSchoolName());
		// A null creator name shows just the label instead of the text null.
		team_detail_creator.setText("队长：" + (cxTeamDetailVO.getCreatorName() == null ? "" : cxTeamDetailVO.getCreatorName()));
		// Sport type "1" shows 篮球 and "2" shows 足球. Any other value, including null, leaves the
		// field empty, because equals is called on the literal.
		team_detail_sport.setText("1".equals(cxTeamDetailVO.getSportsType()) ? "篮球" : "2".equals(cxTeamDetailVO.getSportsType()) ? "足球" : "");
		// The member count falls back to 0 when the list is null; a list of 5 users shows 球队成员（5）.
		int members = cxTeamDetailVO.getUserPath() == null ? 0 : cxTeamDetailVO.getUserPath().size();
		team_detail_member_num.setText("球队成员（" + members + "）");
		memPhotoAdapter.setResult(cxTeamDetailVO.getUserPath());
		// A null fan count shows as 粉丝 0.
		team_detail_fans.setText("粉丝 " + (cxTeamDetailVO.getFansCount() == null ? 0 : cxTeamDetailVO.getFansCount()));
		// 关注的球队显示全部战绩，未关注只显示最近一场
		if (cxTeamDetailVO.getRecords() != null && cxTeamDetailVO.getRecords().size() > 0) {
			// Only a non-empty record list is passed on, so a reload that returns no records
			// leaves the adapter with whatever it last received.
			gradeAdapter.setResult(cxTeamDetailVO.getRecords(), cxTeamDetailVO.isFollow(), cxTeamDetailVO.getSportsType());
		}
		// The edit button is for the captain only. Apply shows only to non-members, while exit and
		// invite show only to members.
		boolean captain = isCaptain();
		tv_activity_title_right.setVisibility(captain ? View.VISIBLE : View.GONE);
		team_detail_guanzhu.setText(cxTeamDetailVO.isFollow() ? "取消关注" : "关注");
		team_detail_apply.setVisibility(cxTeamDetailVO.isInTeam() ? View.GONE : View.VISIBLE);
		team_detail_exit.setVisibility(cxTeamDetailVO.isInTeam() ? View.VISIBLE : View.GONE);
		team_detail_invite.setVisibility(cxTeamDetailVO.isInTeam() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Success reloads the detail, so isFollow and the button text reflect the new state.
	 */
	public void showGZTeamResult(CBaseResult cBaseResul) {
		showToast(cBaseResul.getInfo());
		if (cBaseResul.isStatus()) {
			getData();
		}
	}

	/**
	 * Same reload-on-success rule as showGZTeamResult, for the unfollow request.
	 */
	public void showCancelGZTeamResult(CBaseResult cBaseResul) {
		showToast(cBaseResul.getInfo());
		if (cBaseResul.isStatus()) {
			getData();
		}
	}

	public void showApplyTeamResult(CBaseResult cBaseResul) {
		// On success a fixed message replaces the server's info text.
		showToast(cBaseResul.isStatus() ? "申请已发送，请等待队长同意" : cBaseResul.getInfo());
	}

	/**
	 * The confirm dialog closes whatever the outcome, and only success closes the screen.
	 * exitDialog stays null for captains, hence the check.
	 */
	public void showExitTeamResult(CBaseResult cBaseResul) {
		showToast(cBaseResul.getInfo());
		if (exitDialog != null) {
			exitDialog.dismiss();
		}
		if (cBaseResul.isStatus()) {
			finish();
		}
	}
}
