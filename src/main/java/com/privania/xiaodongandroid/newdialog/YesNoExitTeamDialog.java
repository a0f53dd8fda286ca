/*
 * A confirmation dialog over TeamDetailActivity for leaving a team. Tapping tv_agree builds a
 * CTeamNearParam from StaticConstant.USER_ID and the team id of the CXTeamDetailVO given to the
 * constructor, then hands it to a TeamDetailController built with the same activity. Tapping
 * tv_reject, or touching outside the dialog, dismisses it.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.team.TeamDetailActivity;
import com.privania.xiaodongandroid.team.controller.TeamDetailController;

import privania.vo.base.newteam.CTeamNearParam;
import privania.vo.base.newteam.CXSendMsgParam;
import privania.vo.base.newteam.CXTeamDetailVO;

public class YesNoExitTeamDialog extends Dialog implements View.OnClickListener {

	private TeamDetailActivity activity;
	private TextView tv_agree, tv_reject;
	private CXSendMsgParam selParam;
	private CXTeamDetailVO cxTeamDetailVO;
	private TeamDetailController controller;

	public YesNoExitTeamDialog(TeamDetailActivity teamDetailActivity,
			CXTeamDetailVO cxTeamDetailVO) {
		super(teamDetailActivity, R.style.KeFuDialog);
		this.activity = teamDetailActivity;
		this.cxTeamDetailVO = cxTeamDetailVO;
		// Created once per dialog, so repeated agree taps reuse the same controller instance.
		controller = new TeamDetailController(activity);
		selParam = new CXSendMsgParam();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit_team);
		setCanceledOnTouchOutside(true);
		iniview();
	}

	private void iniview() {
		tv_agree = (TextView) findViewById(R.id.tv_agree);
		tv_reject = (TextView) findViewById(R.id.tv_reject);
		tv_reject.setOnClickListener(this);
		tv_agree.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_agree:
			CTeamNearParam param = new CTeamNearParam();
			param.setUserId(StaticConstant.USER_ID);
			param.setTeamId(cxTeamDetailVO.getTeamId());
			// This branch sends the exit request but does not call dismiss, so the dialog itself
			// stays open here.
			controller.exitTeamData(param);
			break;
		case R.id.tv_reject:
			dismiss();
			break;
		}
	}

}
