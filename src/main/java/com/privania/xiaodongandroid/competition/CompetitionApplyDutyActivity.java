/*
 * Shows the participation duties. Tapping agree sets the static flag
 * CompetitionSingUpActivity.isAgreeDuty to true before closing, while the back button closes
 * without changing it.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 参赛义务：同意后回到报名页，报名页据此允许确认报名
 */
public class CompetitionApplyDutyActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_apply_duty);
		((TextView) findViewById(R.id.tv_activity_title)).setText("参赛义务");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.competition_apply_duty_agree).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.competition_apply_duty_agree) {
			// The flag is static, so it outlives this screen; nothing here sets it back to false.
			CompetitionSingUpActivity.isAgreeDuty = true;
		}
		finish();
	}
}
