/*
 * Hub screen for the user's personal area. onCreate wires the back arrow and eight entry views to
 * one click handler. It also fetches the user's personal data into the shared
 * StaticConstant.cPersonalResult, where other screens can read it. onClick maps the tapped view to
 * a target screen; the competition and challenge screens also receive a CPersonalVO that holds
 * only the passport uid.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_DATA;

import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CPersonalResult;
import privania.vo.base.personal.CPersonalVO;

/**
 * 个人中心（首页进入，需已有通行证）：个人资料、订单、好友、赛事、约战、各类消息；打开时载入本人的个人数据
 */
public class PersonCenterMain extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * These entry views open other screens, and each needs a case in onClick; otherwise the intent
	 * started there has no target set.
	 */
	private static final int[] ENTRIES = { R.id.person_center_info, R.id.person_center_order,
			R.id.person_center_friends, R.id.person_center_match, R.id.person_center_play,
			R.id.person_center_message, R.id.person_center_match_message, R.id.person_center_fire_message };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_main_center);
		XiaoDongApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("个人中心");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		for (int id : ENTRIES) {
			findViewById(id).setOnClickListener(this);
		}
		// 个人资料保存时会更新这份个人数据
		CPersonalParam param = new CPersonalParam();
		// Uses StaticConstant.USER_ID here, while self() below reads the uid from the passport.
		param.setUid(StaticConstant.USER_ID);
		ActionController.postDate(this, SDS_PERSONAL_GET_DATA.class, param, new BaseResultListener(this) {
			@Override
			public void onSuccess(Object result) {
				// Stored only in shared static state; nothing on this screen displays it.
				StaticConstant.cPersonalResult = (CPersonalResult) result;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// One intent is filled by the switch and started after it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			// Returns so the back arrow never reaches startActivity.
			return;
		case R.id.person_center_info:
			intent.setClass(this, NewSelfInfomation.class);
			break;
		case R.id.person_center_order:
			intent.setClass(this, OrderManagerActivity.class);
			break;
		case R.id.person_center_friends:
			intent.setClass(this, MyFriendsActivity.class);
			break;
		case R.id.person_center_match:
			intent.setClass(this, MyMatchActivity.class);
			intent.putExtra("cPersonalVO", self());
			break;
		case R.id.person_center_play:
			intent.setClass(this, ApplySponsorPlayActivity.class);
			intent.putExtra("cPersonalVO", self());
			break;
		case R.id.person_center_message:
			intent.setClass(this, MessageCenterActivity.class);
			break;
		case R.id.person_center_match_message:
			intent.setClass(this, MatchMessageActivity.class);
			break;
		case R.id.person_center_fire_message:
			intent.setClass(this, FireMessageActivity.class);
			break;
		}
		startActivity(intent);
	}

	/** 本人（通行证的用户） */
	private CPersonalVO self() {
		// Only the uid is set, so receivers of this extra get no other personal fields. A
		// logged-in passport is needed.
		CPersonalVO self = new CPersonalVO();
		self.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		return self;
	}
}
