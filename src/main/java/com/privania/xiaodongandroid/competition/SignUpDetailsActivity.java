/*
 * Loads one signup, chosen by the "id" extra, for the current user through SignUpDetailController,
 * then fills the detail fields in showResult.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.controller.SignUpDetailController;

import privania.vo.base.match.CMatchSignupInfoVO;
import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderSignUpResult;

/**
 * 报名信息：一次报名（"id"）所填的内容
 */
public class SignUpDetailsActivity extends XiaoDongBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_details);
		((TextView) findViewById(R.id.tv_activity_title)).setText("报名信息");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		COrderParam param = new COrderParam();
		// A missing extra sends id 0.
		param.setId(getIntent().getIntExtra("id", 0));
		param.setUid(StaticConstant.USER_ID);
		new SignUpDetailController(this).matchSignUpDetail(param);
	}

	public void showResult(COrderSignUpResult result) {
		// Any signup type other than BMFS_0002, null included, is shown as 个人报名.
		CMatchSignupInfoVO info = result.getData();
		// With no data, no field is filled; the server's info is toasted instead, or a fixed
		// message when info is null too.
		if (info == null) {
			showToast(result.getInfo() == null ? "获取报名信息失败" : result.getInfo());
			return;
		}
		((TextView) findViewById(R.id.sign_up_details_name)).setText(info.getUserName());
		((TextView) findViewById(R.id.sign_up_details_phone)).setText(info.getMobile());
		((TextView) findViewById(R.id.sign_up_details_type)).setText("BMFS_0002".equals(info.getSignupType()) ? "团体报名" : "个人报名");
		((TextView) findViewById(R.id.sign_up_details_leader)).setText(info.getLeaderName());
		((TextView) findViewById(R.id.sign_up_details_leader_phone)).setText(info.getLeaderMobile());
	}
}
