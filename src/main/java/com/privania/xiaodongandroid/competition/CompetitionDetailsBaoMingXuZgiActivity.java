/*
 * Shows the sign-up notice screen from a fixed layout; CompetitionDetailsActivity opens it when
 * its notice image is tapped.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 类说明:报名须知
 */
public class CompetitionDetailsBaoMingXuZgiActivity extends XiaoDongBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_details_baomingxuzhi);
	}
}
