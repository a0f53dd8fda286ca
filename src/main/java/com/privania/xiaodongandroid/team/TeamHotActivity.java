/*
 * Shows the explanation screen for the team badge, choosing the image from the "teamlevel" intent
 * extra: 0, which is also the value when the extra is missing, shows the no-badge image, and any
 * other value shows the badge image. The left title button closes the screen.
 */
package com.privania.xiaodongandroid.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

public class TeamHotActivity extends XiaoDongBaseActivity {
	private ImageView iv_activity_title_left;
	private int teamLevel;
	private TextView tv_activity_title;
	private ImageView hot_img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_hot);
		teamLevel = getIntent().getIntExtra("teamlevel", 0);
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("球队标识说明");
		hot_img = (ImageView) findViewById(R.id.hot_img);
		// Only zero is special; negative or large levels all show the badge image.
		if (teamLevel == 0) {
			hot_img.setImageResource(R.drawable.xiaodong_team_hot_no);
		}else {
			hot_img.setImageResource(R.drawable.xiaodong_team_hot);
		}
		
		iv_activity_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	
}
