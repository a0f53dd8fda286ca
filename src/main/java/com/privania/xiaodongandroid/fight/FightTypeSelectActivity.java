/*
 * onCreate asks for the logged-in user's team list, and showResult fills the list with the team
 * names. Tapping a row picks that team; tapping the choice label goes back to replying as an
 * individual. The title's right button sends a CPlayReplyParam with the challenge id, the user id
 * and, if a team is picked, its team id. showChallegeResult shows the server's info on failure; on
 * success it asks for the user's personal info, and showPersonInfoResult then closes the page.
 */
package com.privania.xiaodongandroid.fight;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.controllrt.FlightApplyController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.find.team.CMyTeamListParam;
import privania.vo.base.find.team.CMyTeamListResult;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.play.CPlayReplyParam;

/**
 * 应战（extra "applyId"为约战id）：选以个人还是以我的哪个球队应战，点“应战”提交；成功后刷新并保存我的资料，关闭。
 */
public class FightTypeSelectActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * Challenge id from the intent; 0 when the extra is missing.
	 */
	private int applyId;
	private ListView fight_type_team_lv;
	/**
	 * Kept in the same order as the names given to the list adapter, so a clicked position indexes
	 * straight into it.
	 */
	private List<CXTeamDetailVO> teams = new ArrayList<CXTeamDetailVO>();
	/** 选中的球队，null为以个人应战 */
	private CXTeamDetailVO team;
	private TextView fight_type_choice;
	private FlightApplyController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fight_type_select);
		applyId = getIntent().getIntExtra("applyId", 0);
		((TextView) findViewById(R.id.tv_activity_title)).setText("选择应战方式");
		TextView right = (TextView) findViewById(R.id.tv_activity_title_right);
		right.setText("应战");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		fight_type_choice = (TextView) findViewById(R.id.fight_type_choice);
		fight_type_choice.setText("个人应战");
		fight_type_choice.setOnClickListener(this);
		fight_type_team_lv = (ListView) findViewById(R.id.fight_type_team_lv);
		fight_type_team_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				team = teams.get(position);
				fight_type_choice.setText("以" + team.getTeamName() + "应战");
			}
		});
		controller = new FlightApplyController(this);
		CMyTeamListParam param = new CMyTeamListParam();
		param.setUid(StaticConstant.USER_ID);
		controller.getMyTeamDate(param);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_activity_title_right:
			CPlayReplyParam param = new CPlayReplyParam();
			param.setId(applyId);
			param.setUid(StaticConstant.USER_ID);
			// With no team picked, no team id is set, so the request carries only the challenge id
			// and the user id.
			if (team != null) {
				param.setTeamId(team.getTeamId());
			}
			controller.getAcceptChallege(param);
			break;
		case R.id.fight_type_choice:
			// Clearing the selection is what switches back to a personal reply, and the label must
			// change with it.
			team = null;
			fight_type_choice.setText("个人应战");
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	public void showResult(CMyTeamListResult result) {
		// A missing data object or team list becomes an empty list, so the adapter and later
		// clicks never see null.
		teams = result.getData() == null || result.getData().getMyTeams() == null ? new ArrayList<CXTeamDetailVO>()
				: result.getData().getMyTeams();
		List<String> names = new ArrayList<String>();
		for (CXTeamDetailVO t : teams) {
			names.add(t.getTeamName());
		}
		fight_type_team_lv.setAdapter(new ArrayAdapter<String>(this, R.layout.person_selfinfo_team_item, R.id.team_name, names));
	}

	/** 应战成功后刷新我的资料 */
	public void showChallegeResult(CBaseResult result) {
		// On failure the page stays open, so the user can try again.
		if (!result.isStatus()) {
			showToast(result.getInfo());
			return;
		}
		showToast("应战成功");
		CPersonalParam param = new CPersonalParam();
		param.setUid(StaticConstant.USER_ID);
		controller.getPersonInfo(param);
	}

	public void showPersonInfoResult() {
		finish();
	}
}
