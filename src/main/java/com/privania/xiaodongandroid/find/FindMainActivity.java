/*
 * Both requests go through one TimeAboutMeNumberController and are sent from onResume. The unread
 * count and the latest post are therefore fetched again each time the page returns to the front,
 * for example after coming back from TimeMainActivity or MessageActivity. showResult and
 * showFristResult take the results, and the two rows open those two pages.
 */
package com.privania.xiaodongandroid.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.find.time.MessageActivity;
import com.privania.xiaodongandroid.find.time.TimeMainActivity;
import com.privania.xiaodongandroid.find.time.controller.TimeAboutMeNumberController;

import privania.vo.base.find.CFindMainParam;
import privania.vo.base.find.CFindMainResult;
import privania.vo.base.find.time.CTimeListResult;
import privania.vo.base.find.time.CTimeMainParam;
import privania.vo.base.find.time.CTimeVO;

/**
 * 发现：时光机入口（显示最新一条动态）和与我相关的未读数。
 */
public class FindMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private TextView find_time_first;
	private TextView find_about_me_number;
	private TimeAboutMeNumberController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_main);
		((TextView) findViewById(R.id.tv_activity_title)).setText("发现");
		// No click handler is set for the left title icon, so it is hidden.
		findViewById(R.id.iv_activity_title_left).setVisibility(View.GONE);
		find_time_first = (TextView) findViewById(R.id.find_time_first);
		find_about_me_number = (TextView) findViewById(R.id.find_about_me_number);
		findViewById(R.id.find_time_layout).setOnClickListener(this);
		findViewById(R.id.find_about_me_layout).setOnClickListener(this);
		controller = new TimeAboutMeNumberController(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CFindMainParam param = new CFindMainParam();
		param.setUid(StaticConstant.USER_ID);
		controller.getDate(param);
		CTimeMainParam timeParam = new CTimeMainParam();
		// Only page 1 is requested, and showFristResult uses just its first entry.
		timeParam.setPage(1);
		controller.getTimeFristDate(timeParam);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_time_layout:
			startActivity(new Intent(this, TimeMainActivity.class));
			break;
		case R.id.find_about_me_layout:
			startActivity(new Intent(this, MessageActivity.class));
			break;
		default:
			break;
		}
	}

	/** 与我相关的未读数，0时不显示 */
	public void showResult(CFindMainResult result) {
		find_about_me_number.setText(String.valueOf(result.getNumber()));
		// The text is set either way: 3 shows the badge with 3, while 0 or a negative number hides
		// it.
		find_about_me_number.setVisibility(result.getNumber() > 0 ? View.VISIBLE : View.GONE);
	}

	/** 最新的一条动态 */
	public void showFristResult(CTimeListResult result) {
		// A null or empty list shows the placeholder instead of failing on get(0).
		if (result.getTimeList() != null && result.getTimeList().size() > 0) {
			CTimeVO first = result.getTimeList().get(0);
			find_time_first.setText(first.getUserName() + "：" + first.getMessage());
		} else {
			find_time_first.setText("还没有动态");
		}
	}
}
