/*
 * Shows one coach. onCreate sends the coachId extra to the controller, and showResult fills the
 * text fields and the picture from the reply. The clubs the coach belongs to appear after a label,
 * separated by spaces.
 */
package com.privania.xiaodongandroid.coach;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.coach.controller.CoachDetailsController;

import privania.vo.base.club.CClubVO;
import privania.vo.base.coach.CCoachResult;
import privania.vo.base.coach.CCoachVO;
import privania.vo.base.train.CTrainParam;

/**
 * 教练详情：姓名、性别、地区、收费、等级、所属俱乐部、电话、介绍
 */
public class CoachDetailsActivity extends XiaoDongBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_details);
		XiaoDongApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("教练详情");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		CTrainParam param = new CTrainParam();
		// A missing extra requests coach id 0.
		param.setId(getIntent().getIntExtra("coachId", 0));
		new CoachDetailsController(this).getDate(param);
	}

	public void showResult(CCoachResult result) {
		CCoachVO coach = result.getCoach();
		((TextView) findViewById(R.id.coach_details_name)).setText(coach.getName());
		((TextView) findViewById(R.id.coach_details_sex)).setText("性别：" + coach.getGender());
		((TextView) findViewById(R.id.coach_details_area)).setText("地区：" + coach.getArea());
		((TextView) findViewById(R.id.coach_get_moey)).setText("收费：" + coach.getFee());
		((TextView) findViewById(R.id.coach_dengji)).setText("等级：" + coach.getLevel());
		// With clubs A and B the text is the label, then A and B with a space between, since the
		// trailing space is trimmed; with no club list only the label shows.
		StringBuilder clubs = new StringBuilder("所属俱乐部：");
		if (result.getClubList() != null) {
			for (CClubVO club : result.getClubList()) {
				clubs.append(club.getName()).append(' ');
			}
		}
		((TextView) findViewById(R.id.coach_belong_club)).setText(clubs.toString().trim());
		((TextView) findViewById(R.id.coach_details_phone)).setText("电话：" + coach.getPhone());
		((TextView) findViewById(R.id.coach_details_introduce)).setText(coach.getIntroduce());
		// The picture path is relative and appended to the file server base address.
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS + coach.getPath(),
				(ImageView) findViewById(R.id.coach_details_image), getUserImageOptions());
	}
}
