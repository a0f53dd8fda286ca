/*
 * The "me" screen. On each resume it refreshes the unread chat badge. When a user is logged in, it
 * asks MySelfController for the user's index data, and showIndexResult writes that into the name,
 * school, signature, counters, message dot and avatar. When no user is logged in, it blanks those
 * views instead. The entry rows open their screens, or the login screen when no user is logged in.
 * Two badge views are kept in static fields so that other screens can call showChatNewNum and
 * removeRedCircle, and both calls do nothing while those fields are null.
 */
package com.privania.xiaodongandroid.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.controller.MySelfController;
import com.privania.xiaodongandroid.other.SettingActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import privania.vo.base.myself.CXMySelfParam;
import privania.vo.base.myself.CXUserIndexResult;
import privania.vo.base.myself.CXUserIndexVO;

/**
 * 我的：个人首页和各入口
 */
public class MySelfActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private MySelfController controller;
	private ImageView myself_face;
	private TextView myself_name, myself_school, myself_signature;
	private TextView myself_match_num, myself_guanzhu_num, myself_shoucang_num;
	/** 消息中心小红点、聊天和新朋友数，静态供其他界面刷新 */
	private static TextView myself_msg_red, myself_chat_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myself);
		XiaoDongApplication.getInstance().addActivity(this);
		controller = new MySelfController(this);
		myself_face = (ImageView) findViewById(R.id.myself_face);
		myself_name = (TextView) findViewById(R.id.myself_name);
		myself_school = (TextView) findViewById(R.id.myself_school);
		myself_signature = (TextView) findViewById(R.id.myself_signature);
		myself_match_num = (TextView) findViewById(R.id.myself_match_num);
		myself_guanzhu_num = (TextView) findViewById(R.id.myself_guanzhu_num);
		myself_shoucang_num = (TextView) findViewById(R.id.myself_shoucang_num);
		myself_msg_red = (TextView) findViewById(R.id.myself_msg_red);
		myself_chat_num = (TextView) findViewById(R.id.myself_chat_num);
		// Every entry row shares onClick; a row left out of this array gets no listener.
		int[] entries = { R.id.myself_info_layout, R.id.myself_signup_layout, R.id.myself_competition_layout,
				R.id.myself_grade_layout, R.id.myself_guanzhu_layout, R.id.myself_shoucang_layout,
				R.id.myself_msg_layout, R.id.myself_friends_layout, R.id.myself_setting_layout };
		for (int id : entries) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		// The statics are cleared only if they still point at this instance's view, so a newer
		// MySelfActivity that replaced them keeps its badges.
		if (myself_chat_num == findViewById(R.id.myself_chat_num)) {
			myself_msg_red = null;
			myself_chat_num = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, logged in or not, so the badge picks up changes made on other
		// screens.
		showChatNewNum();
		// A value of -1 means no user is logged in; onClick uses the same test.
		if (StaticConstant.USER_ID != -1) {
			CXMySelfParam param = new CXMySelfParam();
			param.setUid(StaticConstant.USER_ID);
			controller.getDate(param);
		} else {
			// 已退出登录：不再显示原账号
			myself_face.setImageResource(R.drawable.regist_photo_default);
			for (TextView view : new TextView[] { myself_name, myself_school, myself_signature, myself_match_num,
					myself_guanzhu_num, myself_shoucang_num }) {
				view.setText("");
			}
			removeRedCircle();
			myself_chat_num.setVisibility(View.GONE);
		}
	}

	public void showIndexResult(CXUserIndexResult result) {
		// On a failed status or missing data, the server's info text is shown and the views keep
		// their previous values.
		if (!result.isStatus() || result.getData() == null) {
			showToast(result.getInfo());
			return;
		}
		CXUserIndexVO data = result.getData();
		myself_name.setText(data.getNickName());
		myself_school.setText(data.getSchoolName());
		myself_signature.setText(data.getSignature());
		myself_match_num.setText(String.valueOf(data.getMatchNum()));
		myself_guanzhu_num.setText(String.valueOf(data.getGuanzhuNum()));
		myself_shoucang_num.setText(String.valueOf(data.getShoucangNum()));
		// The dot shows for any unread count above 0 and is hidden at 0 or below.
		myself_msg_red.setVisibility(data.getMsgNum() > 0 ? View.VISIBLE : View.GONE);
		// With no path, the face keeps whatever image it already had.
		if (data.getPath() != null) {
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + data.getPath(), myself_face, getUserImageOptions());
		}
	}

	@Override
	public void onClick(View v) {
		// The intent is built before the switch; an unknown id returns before anything starts.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.myself_info_layout:
			intent.setClass(this, MySelfInfoAcitivty.class);
			break;
		case R.id.myself_signup_layout:
			intent.setClass(this, MySelfSignUpInfoActivity.class);
			break;
		case R.id.myself_competition_layout:
			intent.setClass(this, MySelfCompetitionActivity.class);
			break;
		case R.id.myself_grade_layout:
			// 个人主页列出各场比赛的战绩
			intent.setClass(this, PersonSelfInfoActivity.class);
			intent.putExtra("userId", StaticConstant.USER_ID);
			break;
		case R.id.myself_guanzhu_layout:
			intent.setClass(this, MySelfGuanZhuActivity.class);
			intent.putExtra("userId", StaticConstant.USER_ID);
			break;
		case R.id.myself_shoucang_layout:
			intent.setClass(this, MySelfShouCangActivity.class);
			break;
		case R.id.myself_msg_layout:
			intent.setClass(this, MySelfMsgCenterActivity.class);
			break;
		case R.id.myself_friends_layout:
			intent.setClass(this, MyFriendsActivity.class);
			break;
		case R.id.myself_setting_layout:
			intent.setClass(this, SettingActivity.class);
			break;
		default:
			return;
		}
		// 未登录时各入口先去登录，同底部的“我的”
		if (StaticConstant.USER_ID == -1) {
			// The chosen target is dropped and replaced by the login screen.
			intent = new Intent(this, LoginActivity.class);
			showToast("请登录");
		}
		startActivity(intent);
	}

	/**
	 * 未读聊天消息与未处理的新朋友数
	 */
	public static void showChatNewNum() {
		// This is null before any MySelfActivity has been created and after the last one is
		// destroyed, so calls from other screens are then ignored.
		if (myself_chat_num == null) {
			return;
		}
		// The count starts from the unread chat messages and adds pending new-friend entries of
		// type 1, 4 or 5. For example, 3 unread messages and entries of types 1, 2 and 5 give 5.
		int num = EMChatManager.getInstance().getUnreadMsgsCount();
		for (int i = 0; i < StaticConstant.newfriends.size(); i++) {
			int type = StaticConstant.newfriends.get(i).getType();
			if (type == 1 || type == 4 || type == 5) {
				num++;
			}
		}
		myself_chat_num.setText(String.valueOf(num));
		myself_chat_num.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * 消息中心已读，去掉小红点
	 */
	public static void removeRedCircle() {
		if (myself_msg_red != null) {
			myself_msg_red.setVisibility(View.GONE);
		}
	}
}
