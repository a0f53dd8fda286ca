/*
 * Lets the user enter a match with one of their teams. Match id, minimum and maximum entrants,
 * match name and sport type arrive as intent extras. The first onResume asks
 * CompetitionSingUpController for the user's teams. showTeamsResult keeps only teams of the
 * match's sport and selects the first through changeCheck, which requests that team's members, and
 * showTeamMmberResult lists them. The sign-up button is enabled only when at least minNum members
 * are selected and the static isAgreeDuty flag is set. showSingUpResult sends an invitation to the
 * selected members, and showSendMessage then opens the success screen and closes this one.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.MyHorizontalListView;
import com.privania.xiaodongandroid.base.view.MyScrollViewListView;
import com.privania.xiaodongandroid.competition.adapter.CompetitionSingUpPersionAdapter;
import com.privania.xiaodongandroid.competition.adapter.CompetitionSingUpTeamAdapter;
import com.privania.xiaodongandroid.competition.controller.CompetitionSingUpController;
import com.privania.xiaodongandroid.fight.InviteFriendsActivity;
import com.privania.xiaodongandroid.team.TeamCreateActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privania.vo.base.account.CUserVO;
import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CXMatchMyTeamsResult;
import privania.vo.base.match.CXMatchSingUpParam;
import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.newteam.CXTeamMemberResult;

/**
 * 赛事报名
 */
public class CompetitionSingUpActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	/** 签署义务是否同意 */
	public static boolean isAgreeDuty = false;
	/** 顶部提示 */
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private int matchId;
	private int minNum;
	private int maxNum;
	private String matchName;
	private String matchType;
	/** 我的 */
	private RelativeLayout team_layout;
	private LinearLayout competition_baoming_create_team_layout;
	private MyHorizontalListView competition_baoming_team_list;
	private TextView competition_baoming_create_team;
	/**
	 * Teams of the match's sport; showTeamsResult replaces this reference with the filtered server
	 * list, so teamAdapter must be given it again through setDate.
	 */
	private List<CXTeamDetailVO> date = new ArrayList<CXTeamDetailVO>();
	/**
	 * Members offered for selection: the first member plus any whose status is null or not above
	 * 0.
	 */
	private List<CUserVO> pdate;
	private TextView competition_singup_xuanze;
	private TextView competition_singup_max;
	private ImageView singup_img;
	private CompetitionSingUpTeamAdapter teamAdapter;
	private CompetitionSingUpPersionAdapter persionAdapter;
	/**
	 * Members picked for sign-up; it is public, so it can be changed from outside this class. Its
	 * size is compared with minNum in checkPerson and on the sign-up click, and its index 0 is
	 * left out of the invitation receivers.
	 */
	public List<CUserVO> checklsit = new ArrayList<CUserVO>();
	private CompetitionSingUpController controller;
	private CMatchParam param = new CMatchParam();
	private CXMatchSingUpParam upParam = new CXMatchSingUpParam();
	/**
	 * The selected team; set in changeCheck and used both as the sign-up team and as the
	 * invitation's sender.
	 */
	private int teamId;
	/** 成员列表pdate的ADAPTRE */
	private MyScrollViewListView competition_singup_person_list;
	/** 义务 */
	private TextView competition_apply_duty_tv;
	private ImageView competition_apply_duty_img;
	private TextView signup_persion_small_tv;
	private TextView competition_singup_ok;
	private CXTeamDetailVO team;
	/**
	 * The unfiltered member list from the last reply, handed to the invite screen.
	 */
	private List<CUserVO> data;
	/**
	 * Makes onResume load the teams only on its first call.
	 */
	private boolean iscreate;
	/**
	 * Fetched once through getLocation and reused; it must hold Double values under "longitude"
	 * and "latitude" or the casts in changeCheck fail.
	 */
	private Map<String, Object> appLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_baoming);
		matchId = getIntent().getIntExtra("matchId", 0);
		minNum = getIntent().getIntExtra("minNum", 0);
		maxNum = getIntent().getIntExtra("maxNum", 0);
		matchName = getIntent().getStringExtra("matchName");
		matchType = getIntent().getStringExtra("matchType");
		team = new CXTeamDetailVO();
		// The flag is static and outlives this activity, so it is cleared here; otherwise an
		// agreement from an earlier visit would carry over.
		isAgreeDuty = false;
		iscreate = true;
		pdate = new ArrayList<CUserVO>();
		controller = new CompetitionSingUpController(this);
		initView();

	}

	private void initView() {
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("赛事报名");
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		team_layout = (RelativeLayout) findViewById(R.id.team_layout);
		competition_baoming_create_team_layout = (LinearLayout) findViewById(R.id.competition_baoming_create_team_layout);
		competition_baoming_team_list = (MyHorizontalListView) findViewById(R.id.competition_baoming_team_list);
		competition_singup_person_list = (MyScrollViewListView) findViewById(R.id.competition_singup_person_list);
		competition_singup_xuanze = (TextView) findViewById(R.id.competition_singup_xuanze);
		competition_singup_ok = (TextView) findViewById(R.id.competition_singup_ok);
		competition_baoming_create_team = (TextView) findViewById(R.id.competition_baoming_create_team);
		competition_singup_max = (TextView) findViewById(R.id.competition_singup_max);
		competition_apply_duty_tv = (TextView) findViewById(R.id.competition_apply_duty_tv);
		competition_apply_duty_img = (ImageView) findViewById(R.id.competition_apply_duty_img);
		singup_img = (ImageView) findViewById(R.id.singup_img);
		signup_persion_small_tv = (TextView) findViewById(R.id.signup_persion_small_tv);
		bindingadapter();
		setclick();

	}

	private void setclick() {
		iv_activity_title_left.setOnClickListener(this);
		competition_singup_ok.setOnClickListener(this);
		competition_baoming_create_team.setOnClickListener(this);
		competition_apply_duty_tv.setOnClickListener(this);
		signup_persion_small_tv.setOnClickListener(this);
	}

	private void bindingadapter() {
		teamAdapter = new CompetitionSingUpTeamAdapter(this, date);
		competition_baoming_team_list.setAdapter(teamAdapter);
	}

	@Override
	protected void onResume() {
		if (iscreate) {
			iscreate = false;
			param.setUid(StaticConstant.USER_ID);
			controller.getDate(param);
			// Shown as the denominator after the selected count, e.g. "/5" when maxNum is 5.
			competition_singup_max.setText("/" + maxNum);
		}
		// Runs on every resume, so a change to isAgreeDuty made while another screen was in front
		// is shown on return.
		if (isAgreeDuty) {
			competition_apply_duty_img
					.setImageResource(R.drawable.competition_apply_duty_yes);
		} else {
			competition_apply_duty_img
					.setImageResource(R.drawable.competition_apply_duty_no);
		}
		checkPerson();
		super.onResume();
	}

	@Override
	public void onClick(View arg0) {
		Intent in = new Intent();
		switch (arg0.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.competition_baoming_create_team:
			in.setClass(this, TeamCreateActivity.class);
			startActivity(in);
			break;
		case R.id.competition_apply_duty_tv:
			in.setClass(this, CompetitionApplyDutyActivity.class);
			startActivity(in);
			break;
		case R.id.signup_persion_small_tv:
			new CXTeamDetailVO();
			in.setClass(this, InviteFriendsActivity.class);
			in.putExtra("cxTeamDetailVO", team);
			in.putExtra("activityNum", 1);
			// Passes the full member list, including members filtered out of pdate.
			in.putExtra("users", (Serializable) data);
			startActivity(in);
			break;
		case R.id.competition_singup_ok:
			// The minimum is checked again here even though checkPerson also disables the button.
			if (checklsit.size() >= minNum) {
				upParam.setMatchId(matchId);
				upParam.setTeamId(teamId);
				controller.singUp(upParam);
			}
			break;

		default:
			break;
		}

	}

	// 检查底部人员参赛判断
	public void checkPerson() {
		competition_singup_xuanze.setText(checklsit.size() + "");
		// The member adapter is rebuilt on each call over the current pdate with the entry limits.
		persionAdapter = new CompetitionSingUpPersionAdapter(this, pdate,
				minNum, maxNum);
		competition_singup_person_list.setAdapter(persionAdapter);
		// Example with minNum 3: two selected gives a grey, disabled button; three selected turns
		// the count blue, but the button is enabled only if isAgreeDuty is also true.
		if (checklsit.size() < minNum) {
			competition_singup_ok.setEnabled(false);
			competition_singup_xuanze
					.setTextColor(getResources().getColor(R.color.c434343));
			competition_singup_ok
					.setBackgroundResource(R.drawable.competition_details_will_baoming_gray);
		} else {
			competition_singup_xuanze
					.setTextColor(getResources().getColor(R.color.c007afe));
			if (isAgreeDuty) {
				competition_singup_ok.setEnabled(true);
				competition_singup_ok
						.setBackgroundResource(R.drawable.competition_details_will_baoming);
			} else {
				competition_singup_ok.setEnabled(false);
				competition_singup_ok
						.setBackgroundResource(R.drawable.competition_details_will_baoming_gray);
			}

		}
	}

	// 显示我的返回
	public void showTeamsResult(CXMatchMyTeamsResult result) {
		if (result.getData() != null && result.getData().getMyTeams() != null
				&& result.getData().getMyTeams().size() != 0) {
			for (int i = 0; i < result.getData().getMyTeams().size(); i++) {
				// Teams of another sport are removed in place, and i-- keeps the index on the
				// element that moved into the gap. For example, types [A, B, A] with matchType A
				// become [A, A] rather than skipping the last one.
				if (!result.getData().getMyTeams().get(i).getSportsType()
						.equals(matchType)) {
					result.getData().getMyTeams().remove(i);
					i--;
				}
			}
			if (result.getData().getMyTeams().size() == 0) {
				competition_baoming_create_team_layout.setVisibility(View.VISIBLE);
				team_layout.setVisibility(View.GONE);
				return;
			}
			// singup_img is shown only when more than three matching teams remain.
			if (result.getData().getMyTeams().size() > 3) {
				singup_img.setVisibility(View.VISIBLE);
			} else {
				singup_img.setVisibility(View.GONE);
			}
			competition_baoming_create_team_layout.setVisibility(View.GONE);
			team_layout.setVisibility(View.VISIBLE);
			date = result.getData().getMyTeams();
			teamAdapter.setDate(date);
			// The first remaining team is selected by default.
			changeCheck(0);
		} else {
			competition_baoming_create_team_layout.setVisibility(View.VISIBLE);
			team_layout.setVisibility(View.GONE);
		}

	}

	// 默认请求成员列表
	public void changeCheck(int position) {
		if (date != null && date.size() != 0) {
			CTeamNearParam param = new CTeamNearParam();
			team.setTeamId(date.get(position).getTeamId());
			team.setTeamName(date.get(position).getTeamName());
			param.setId(date.get(position).getTeamId());
			param.setCreatorId(StaticConstant.USER_ID);
			// Switching teams drops any members picked for the previous team.
			checklsit.clear();
			teamId = date.get(position).getTeamId();
			// Location is looked up only on the first call and reused for later team switches.
			if (appLocation == null) {
				appLocation = getLocation();// 定位
			}
			param.setLongitude((Double) appLocation.get("longitude"));
			param.setLatitude((Double) appLocation.get("latitude"));
			param.setMatchId(matchId);
			controller.getTeamNumberDate(param);
		}
	}

	// 显示成员列表
	public void showTeamMmberResult(CXTeamMemberResult cBaseResult) {
		pdate.clear();
		pdate.addAll(cBaseResult.getData());
		data = cBaseResult.getData();
		for (int i = 0; i < pdate.size(); i++) {
			// Index 0 is always kept; any later member whose status is set and above 0 is removed,
			// with the same i-- step as the team filter.
			if (i != 0) {
				if (pdate.get(i).getStatus() != null
						&& pdate.get(i).getStatus() > 0) {
					pdate.remove(i);
					i--;
				}
			}
		}
		persionAdapter = new CompetitionSingUpPersionAdapter(this, pdate,
				minNum, maxNum);
		competition_singup_person_list.setAdapter(persionAdapter);
		// The count is set to 1 here, and the checks below compare 1, not checklsit.size(), with
		// minNum. When minNum is above 1, that branch sets only the grey background.
		competition_singup_xuanze.setText("1");
		// Offers to invite more people when fewer eligible members exist than minNum.
		if (pdate.size() < minNum) {
			signup_persion_small_tv.setVisibility(View.VISIBLE);
		} else {
			signup_persion_small_tv.setVisibility(View.GONE);
		}
		if (1 < minNum) {
			competition_singup_xuanze
					.setTextColor(getResources().getColor(R.color.c434343));
			competition_singup_ok
					.setBackgroundResource(R.drawable.competition_details_will_baoming_gray);
		} else {
			competition_singup_xuanze
					.setTextColor(getResources().getColor(R.color.c007afe));
			if (isAgreeDuty) {
				competition_singup_ok.setEnabled(true);
				competition_singup_ok
						.setBackgroundResource(R.drawable.competition_details_will_baoming);
			} else {
				competition_singup_ok.setEnabled(false);
				competition_singup_ok
						.setBackgroundResource(R.drawable.competition_details_will_baoming_gray);
			}
		}
	}

	// 报名返回
	public void showSingUpResult() {
		// A fresh param object replaces the sign-up one, so its match and team fields are set
		// again on the next sign-up click.
		upParam = new CXMatchSingUpParam();
		upParam.setMsgType("5");
		upParam.setExtend(matchId);
		upParam.setContent("邀请你一起参加" + matchName);
		upParam.setSendId(teamId);
		List<Integer> ids = new ArrayList<Integer>();
		// Index 0 is skipped, so selected members [u1, u2, u3] give receivers [u2, u3].
		for (int i = 0; i < checklsit.size(); i++) {
			if (i != 0) {
				ids.add(checklsit.get(i).getUserId());
			}
		}
		upParam.setReceiveIds(ids);
		controller.sendMessage(upParam);

	}

	public void showSendMessage() {
		showToast("赛事报名成功");
		Intent in = new Intent();
		in.setClass(this, CompetitionSingUpSuccessActivity.class);
		startActivity(in);
		// finish removes this screen, so going back from the success page does not return to the
		// sign-up form.
		finish();
	}
}
