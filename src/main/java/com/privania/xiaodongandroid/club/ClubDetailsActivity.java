/*
 * Shows one club. onCreate sends the clubId extra to the controller, which later calls showResult;
 * that gives the banner the club's picture paths, starts it and fills the text fields. club stays
 * null until then, so tapping the phone row does nothing before the data arrives. The banner is
 * stopped whenever the screen pauses.
 */
package com.privania.xiaodongandroid.club;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.club.controller.ClubDetailsController;
import com.privania.xiaodongandroid.venues.view.BannerView;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.club.CClubPicVO;
import privania.vo.base.club.CClubResult;
import privania.vo.base.club.CClubVO;
import privania.vo.base.train.CTrainParam;

/**
 * 俱乐部详情：轮播图、名称、地区、地址、营业时间、电话（点击拨打）、介绍
 */
public class ClubDetailsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private BannerView bannerView;
	private CClubVO club;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_details);
		XiaoDongApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("俱乐部详情");
		bannerView = (BannerView) findViewById(R.id.club_details_bannerview);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.club_details_play_phone).setOnClickListener(this);
		CTrainParam param = new CTrainParam();
		// A missing extra requests club id 0.
		param.setId(getIntent().getIntExtra("clubId", 0));
		new ClubDetailsController(this).getDate(param);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback starts again only when showResult runs, not on resume.
		bannerView.bannerStopPlay();
	}

	public void showResult(CClubResult result) {
		club = result.getClub();
		List<String> pictures = new ArrayList<String>();
		// A null picture list leaves the banner with an empty list.
		if (result.getPicList() != null) {
			for (CClubPicVO pic : result.getPicList()) {
				pictures.add(pic.getPath());
			}
		}
		bannerView.setTrainPictureList(pictures);
		// The pictures are set first, then the view is built, and playback starts last.
		bannerView.initView(this);
		bannerView.bannerStartPlay();
		((TextView) findViewById(R.id.club_details_name)).setText(club.getName());
		((TextView) findViewById(R.id.club_details_area)).setText("地区：" + club.getArea());
		((TextView) findViewById(R.id.club_details_address)).setText("地址：" + club.getAddress());
		((TextView) findViewById(R.id.club_have_time)).setText("营业时间：" + club.getOpenTime());
		((TextView) findViewById(R.id.club_telephone)).setText("电话：" + club.getPhone());
		((TextView) findViewById(R.id.club_introduce)).setText(club.getIntroduce());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		} else if (club != null) {
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + club.getPhone())));
		}
	}
}
