/*
 * Confirmation screen opened after a match sign-up succeeds; its only control, the OK text, closes
 * it.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 赛事报名成功
 */
public class CompetitionSingUpSuccessActivity extends XiaoDongBaseActivity{
	private TextView competition_singup_success_ok;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.competition_singup_success);
		competition_singup_success_ok = (TextView) findViewById(R.id.competition_singup_success_ok);
	
		// Closing just finishes the activity; nothing is passed back to the screen below.
		competition_singup_success_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
