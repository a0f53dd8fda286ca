/*
 * Shows the sign-up success screen from a fixed layout; CompetitionBaoMingActivity opens it
 * without extras.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 类说明:报名成功
 */
public class CompetitionBaoMingOKActivity extends XiaoDongBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_baoming_ok);
	}

}
