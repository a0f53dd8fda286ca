/*
 * Collects a team signup for a match. The user's teams fill a single-choice list, the group is
 * chosen in CompetitionApplyDialog and stored as the view's tag, and the leader name, phone and
 * member count are typed in. Both data requests run from onResume while the signup options are
 * still missing, so they repeat on each resume until showGetDateResult stores them. Submit checks
 * the form, wraps a signup record in an order param and sends it as an update or a new signup,
 * depending on whether an existing signup was passed in. Either success opens ActivityOrderSubmit
 * with the order and closes this screen.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.controller.MacthTeamSignController;
import com.privania.xiaodongandroid.competition.dialog.CompetitionApplyDialog;
import com.privania.xiaodongandroid.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.find.team.CMyTeamListParam;
import privania.vo.base.find.team.CMyTeamListResult;
import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CMatchSignupInfoDBParam;
import privania.vo.base.match.CMatchSignupInfoVO;
import privania.vo.base.match.CMatchToSignupResult;
import privania.vo.base.match.CMatchVO;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.order.COrderMatchSignUpResult;
import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderResult;

/**
 * 团体报名：选一支我的球队、组别、领队与人数，提交后生成订单；带"MatchSignvo"时为修改报名
 */
public class GroupSignUpActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private CMatchVO macth;
	private CMatchSignupInfoVO signupInfoVO;
	private CMatchToSignupResult result;
	private MacthTeamSignController controller;
	/**
	 * Parallel to the list rows: row i shows teams.get(i), and submit looks up the team by the
	 * checked position.
	 */
	private List<CXTeamDetailVO> teams = new ArrayList<CXTeamDetailVO>();
	private ListView group_sign_team_list;
	private TextView group_sign_project, group_sign_money;
	private EditText group_sign_leader, group_sign_leader_phone, group_sign_member_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_sign_up);
		macth = (CMatchVO) getIntent().getSerializableExtra("macth");
		signupInfoVO = (CMatchSignupInfoVO) getIntent().getSerializableExtra("MatchSignvo");
		controller = new MacthTeamSignController(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("团体报名");
		((TextView) findViewById(R.id.macth_one_title)).setText(macth.getMatchName());
		group_sign_team_list = (ListView) findViewById(R.id.group_sign_team_list);
		// Single-choice mode is what makes getCheckedItemPosition in submit return the selected
		// row.
		group_sign_team_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		group_sign_project = (TextView) findViewById(R.id.group_sign_project);
		group_sign_money = (TextView) findViewById(R.id.group_sign_money);
		group_sign_leader = (EditText) findViewById(R.id.group_sign_leader);
		group_sign_leader_phone = (EditText) findViewById(R.id.group_sign_leader_phone);
		group_sign_member_num = (EditText) findViewById(R.id.group_sign_member_num);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		group_sign_project.setOnClickListener(this);
		findViewById(R.id.group_sign_submit).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only showGetDateResult sets result. If the team list arrives but the options do not,
		// both requests are sent again on the next resume.
		if (result == null) {
			CMyTeamListParam teamParam = new CMyTeamListParam();
			teamParam.setUid(StaticConstant.USER_ID);
			controller.getDate(teamParam);
			CMatchParam param = new CMatchParam();
			param.setUid(StaticConstant.USER_ID);
			param.setId(macth.getId());
			controller.getUpInfoDate(param);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_sign_project:
			if (result != null) {
				CompetitionApplyDialog dialog = new CompetitionApplyDialog(this, result.getMatchGroupList(), 3);
				dialog.getWindow().setGravity(Gravity.BOTTOM);
				dialog.show();
			}
			break;
		case R.id.group_sign_submit:
			submit();
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		}
	}

	private void submit() {
		int checked = group_sign_team_list.getCheckedItemPosition();
		String num = group_sign_member_num.getText().toString().trim();
		// Without the options there is no match name or fee to build the order from, so the click
		// is ignored with no message.
		if (result == null) {
			return;
		} else if (checked == ListView.INVALID_POSITION) {
			showToast("请选择参赛球队");
		} else if (group_sign_project.getTag() == null) {
			showToast("必须选择组别");
		} else if (group_sign_leader.getText().toString().trim().equals("")) {
			showToast("必须填写领队");
		} else if (!StrUtil.isMobileNo(group_sign_leader_phone.getText().toString().trim())) {
			showToast("请输入正确的手机号码格式");
		} else if (!num.matches("[1-9][0-9]*")) {
			showToast("必须填写参赛人数");
		} else {
			CMatchSignupInfoDBParam p = new CMatchSignupInfoDBParam();
			p.setUid(StaticConstant.USER_ID);
			p.setMatchId(macth.getId());
			p.setMatchName(result.getMatch().getMatchName());
			// The team name is stored as the signup's user name, and showResult matches by this
			// name to check the team again when editing.
			p.setUserName(teams.get(checked).getTeamName());
			p.setMobile(group_sign_leader_phone.getText().toString().trim());
			// Fixed codes for a team signup and its order type; SignUpDetailsActivity shows 团体报名
			// for BMFS_0002.
			p.setSignupType("BMFS_0002");
			p.setGroupType((String) group_sign_project.getTag());
			p.setLeaderName(group_sign_leader.getText().toString().trim());
			p.setLeaderMobile(group_sign_leader_phone.getText().toString().trim());
			p.setMemberNum(Integer.parseInt(num));
			COrderParam param = new COrderParam();
			param.setUid(StaticConstant.USER_ID);
			// One unit, so the amount equals the registration fee: a fee of 200.0 gives both unit
			// price and amount 200.0.
			param.setQuantity(1);
			param.setOrderType("DDLX_0002");
			param.setOrderName(result.getMatch().getMatchName());
			param.setUnitPrice(result.getMatch().getRegistrationFee());
			param.setAmount(result.getMatch().getRegistrationFee());
			// With an existing signup, the record carries its old id and goes to
			// updateMatchSignUp; otherwise it goes to matchSignUp without an id.
			if (signupInfoVO != null) {
				p.setId(signupInfoVO.getId());
				param.setMatchSignupInfo(p);
				controller.updateMatchSignUp(param);
			} else {
				param.setMatchSignupInfo(p);
				controller.matchSignUp(param);
			}
		}
	}

	/** 组别选择的回调 */
	public void dialogClick(CDdinfoVO vo) {
		group_sign_project.setText(vo.getSysName());
		group_sign_project.setTag(vo.getSysCode());
	}

	/** 我的球队；修改报名时选中原来的球队 */
	public void showResult(CMyTeamListResult result) {
		// A null data object or team list becomes an empty list, so the adapter and submit's index
		// lookup still work.
		teams = result.getData() == null || result.getData().getMyTeams() == null
				? new ArrayList<CXTeamDetailVO>() : result.getData().getMyTeams();
		List<String> names = new ArrayList<String>();
		for (CXTeamDetailVO team : teams) {
			names.add(team.getTeamName());
		}
		group_sign_team_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
		if (names.isEmpty()) {
			showToast("你还没有球队");
		} else if (signupInfoVO != null && names.contains(signupInfoVO.getUserName())) {
			// Matching is by team name, so if two teams share a name the first one is checked.
			group_sign_team_list.setItemChecked(names.indexOf(signupInfoVO.getUserName()), true);
		}
	}

	/** 报名选项与费用；修改报名时填入原报名信息 */
	public void showGetDateResult(CMatchToSignupResult result) {
		this.result = result;
		group_sign_money.setText("￥" + result.getMatch().getRegistrationFee() + "元");
		if (signupInfoVO != null) {
			group_sign_leader.setText(signupInfoVO.getLeaderName());
			group_sign_leader_phone.setText(signupInfoVO.getLeaderMobile());
			group_sign_member_num.setText(String.valueOf(signupInfoVO.getMemberNum()));
			// The tag comes from the old signup even if no group item matches, so submit accepts
			// it while the label may stay blank.
			group_sign_project.setTag(signupInfoVO.getGroupType());
			for (CDdinfoVO item : result.getMatchGroupList()) {
				if (item.getSysCode().equals(signupInfoVO.getGroupType())) {
					group_sign_project.setText(item.getSysName());
				}
			}
		}
	}

	public void showUpResult(COrderMatchSignUpResult cOrderResult) {
		showToast("报名成功！订单生成！");
		toOrder(cOrderResult.getoId(), cOrderResult.getOrderNum(), cOrderResult.getOrderName(), cOrderResult.getAmount());
	}

	public void showUpResultUpdate(COrderResult cOrderResult) {
		showToast("修改报名成功！订单生成！");
		toOrder(cOrderResult.getoId(), cOrderResult.getOrderNum(), cOrderResult.getOrderName(), cOrderResult.getAmount());
	}

	private void toOrder(Integer orderId, String orderNum, String orderName, Double money) {
		Intent in = new Intent(this, ActivityOrderSubmit.class);
		in.putExtra("macth", macth);
		in.putExtra("orderId", orderId);
		in.putExtra("orderNum", orderNum);
		in.putExtra("orderName", orderName);
		in.putExtra("money", money);
		startActivity(in);
		// Finishing after starting the order screen means going back from it skips this form.
		finish();
	}
}
