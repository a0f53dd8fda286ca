/*
 * Shows the competition rules screen from a fixed layout; CompetitionDetailsActivity opens it when
 * its rules image is tapped.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 类说明:赛事规则
 */
public class CompetitionDetailsSaiShiGuiZeActivity extends XiaoDongBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_details_saishiguize);
	}
}
