/*
 * Collects the enrollment year and school for the last registration step. It combines them with
 * the mobile, password, names, gender and face id passed in the Intent and submits a CRegistParam
 * through RegistSelfInfoController. Typing in the school field sends the text through a worker
 * thread to the main-thread handler, which filters the cached school list into a TitlePopup. A
 * school is picked either by the "com.xiaodong" broadcast or by showSchoolName, and both set
 * cSchoolVO. The next button is greyed on every school edit and turned blue only once a chosen
 * school and a year are both present, and onClick submits only when cSchoolVO is set.
 */
package com.privania.xiaodongandroid.loginregist;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.controller.RegistSelfInfoController;
import com.privania.xiaodongandroid.newdialog.TitlePopup;
import com.privania.xiaodongandroid.newdialog.wheelview.ChangeBirthDialog;
import com.privania.xiaodongandroid.util.Util;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CRegistParam;
import privania.vo.base.account.CSchoolResult;
import privania.vo.base.account.CSchoolVO;

/**
 * @description 注册 - 个人信息
 */
public class RegistSelfInfoActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {
	// 头像id
	private int faceId;
	// 传递过来的数据
	private String password, nickName, realName, gender, mobile;
	// 标题栏
	private TextView tv_activity_title;
	private ImageView iv_activity_title_left;
	private String year;
	// 下一步
	private TextView next_layout;

	// 选择入学年份、学校
	private EditText select_year, select_collage;
	private Intent intent;
	private CSchoolResult cSchoolResult;

	private RegistSelfInfoController infoController;
	private TitlePopup titlePopup;
	/**
	 * Full school list loaded from preferences in onCreate; if that load fails it stays empty, so
	 * no suggestions appear.
	 */
	private List<CSchoolVO> showSceneList = new ArrayList<CSchoolVO>();
	/**
	 * Working copy that the filter rebuilds from showSceneList on each pass and hands to the
	 * popup.
	 */
	private List<CSchoolVO> schoolsTemp = new ArrayList<CSchoolVO>();
	/**
	 * School the user actually chose; submission requires it, and its name is compared with the
	 * field text before next is enabled.
	 */
	protected CSchoolVO cSchoolVO;
	private boolean isschool = false;
	/**
	 * Guards onResume so the receiver is registered once per instance; onDestroy unregisters it.
	 */
	private boolean receiverRegistered = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_regist_selfinfo);
		intent = getIntent();
		// 密码
		password = intent.getStringExtra("password");
		// 头像id
		faceId = intent.getIntExtra("id", 0);
		// 昵称
		nickName = intent.getStringExtra("nickName");
		// 真实姓名
		realName = intent.getStringExtra("realName");
		// 性别
		gender = intent.getStringExtra("gender");
		// 电话号码
		mobile = intent.getStringExtra("mobile");

		// The list is cached as a string under "schoolList"; if String2SceneList throws, the
		// exception is only printed and showSceneList keeps its empty initial value.
		String liststr = UtilSharedPreferences.getInstance(this).getString(
				"schoolList");
		try {
			showSceneList = (List<CSchoolVO>) String2SceneList(liststr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		infoController = new RegistSelfInfoController(this);
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {

		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("个人信息");

		next_layout = (TextView) findViewById(R.id.next_layout);
		next_layout.setOnClickListener(this);

		iv_activity_title_left.setOnClickListener(this);
		// 选择入学年份
		select_year = (EditText) findViewById(R.id.select_year);

		// 选择学校
		select_collage = (EditText) findViewById(R.id.select_collage);

		// Runs on every edit, including the setText calls from the broadcast receiver and
		// showSchoolName, so those paths must re-enable next afterwards. Non-blank text is
		// filtered asynchronously, text of only spaces shows the whole list, and empty text hides
		// the popup.
		select_collage.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (select_collage.getText().toString().length() >= 1) {
					if (select_collage.getText().toString() != null
							&& !select_collage.getText().toString().trim()
									.equals(""))

						filterData(select_collage.getText().toString()
								.trim());
					else {
						schoolsTemp.clear();
						schoolsTemp.addAll(showSceneList);

						// titlePopup is assigned after this listener is attached, which works
						// because the watcher only fires on later edits.
						titlePopup.updateListView(schoolsTemp);
					}

					titlePopup.showWeixin(select_collage); // 显示试图位置
					Toast.makeText(getApplicationContext(), "选择大学", 500)
							.show();

				} else {
					titlePopup.dismiss();
				}

				// Any edit invalidates the selection visually, so the button is disabled and
				// greyed until a school and a year are confirmed again.
				next_layout.setEnabled(false);
				next_layout
						.setBackgroundResource(R.drawable.linearlayout_border_unclick_grey);
				next_layout.setTextColor(getResources().getColor(
						R.color.ca6a6a7));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// 使用弹出window来显示弹出内容
		titlePopup = new TitlePopup(this, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		select_collage.setFocusable(true);
		titlePopup.setFocusable(false);

		// 选择入学年份
		select_year.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final ChangeBirthDialog mChangeBirthDialog = new ChangeBirthDialog(
						RegistSelfInfoActivity.this);
				// The picker opens on a fixed initial date rather than on today.
				mChangeBirthDialog.setDate(2015, 3, 29);
				Window window = mChangeBirthDialog.getWindow();
				window.setGravity(Gravity.BOTTOM);
				// The dialog is pinned to the bottom of the screen and widened to the width
				// reported by Util.getScreenWidth.
				WindowManager.LayoutParams windowparams = window
						.getAttributes();
				Rect rect = new Rect();
				View view = window.getDecorView();
				view.getWindowVisibleDisplayFrame(rect);
				windowparams.width = Util
						.getScreenWidth(getApplicationContext());

				window.setBackgroundDrawableResource(android.R.color.transparent);
				window.setAttributes(windowparams);
				mChangeBirthDialog.show();
				mChangeBirthDialog
						.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
							@Override
							public void onClick(String year, String month,
									String day) {
								// Only the first four characters of the picked year are kept; a
								// string shorter than four characters would throw
								// StringIndexOutOfBoundsException.
								select_year
										.setText(year.substring(0, 4));
								// The button is enabled only when the school text matches the chosen school.
								// Submitting still requires cSchoolVO, so typed school text alone
								// sends nothing.
								if (cSchoolVO != null && select_collage.getText().toString()
										.equals(cSchoolVO.getName())) {
									next_layout.setEnabled(true);
									next_layout
											.setBackgroundResource(R.drawable.yuanjiao_48a1dc);
									next_layout.setTextColor(getResources()
											.getColor(R.color.white));

								}
								Toast.makeText(RegistSelfInfoActivity.this,
										year, 1).show();
							}
						});
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_layout:
			// Identity fields are always copied, but the request is sent only when a school object
			// was chosen; without one the tap does nothing.
			CRegistParam param = new CRegistParam();
			param.setMobile(mobile);
			param.setGender(gender);
			param.setNickName(nickName);
			param.setRealName(realName);
			if (cSchoolVO != null) {
				param.setSchoolId(cSchoolVO.getId());
				param.setEnrollment(select_year.getText().toString());
				// The face id goes out as text, so 3 becomes "3", and 0 is sent when the Intent
				// carried no "id".
				param.setFace(String.valueOf(faceId));
				param.setPassword(password);
				infoController.getDate(param);
			}
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The thread only posts the text to handler, so the filtering and the popup update stay on the
	 * main thread; threads may deliver out of order, which handleMessage allows for.
	 */
	private void filterData(final String filterStr) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				// 交给主线程过滤学校列表
				Message msg = new Message();
				msg.obj = filterStr;

				handler.sendMessage(msg);

			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String s = (String) msg.obj;
			// Drops stale results: if the user typed "ab" after the message for "a" was posted,
			// "a" no longer equals the field text and is ignored.
			if (!s.equals(select_collage.getText().toString().trim())) {
				return;
			}
			// Starts from the full list each time and removes non-matching entries in place.
			schoolsTemp.clear();
			schoolsTemp.addAll(showSceneList);
			// Uses a case-sensitive substring match via indexOf; hava is reset on every iteration,
			// so it only records whether entry i matches.
			for (int i = 0; i < schoolsTemp.size(); i++) {
				boolean hava = false;
				if (!hava
						&& schoolsTemp.get(i).getName().indexOf(s) != -1) {
					hava = true;
				}
				if (!hava) {
					schoolsTemp.remove(i);
					// Stepping back after a removal revisits the shifted index: in [A,B,C] with B
					// removed at i=1, i becomes 0 and then 1 again, now pointing at C.
					i--;
				}

			}
			titlePopup.updateListView(schoolsTemp);
		}
	};
	// 注册广播接收
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		private String aa;

		@Override
		public void onReceive(Context context, Intent intent) {
			// Expects a serializable "cSchoolVO" extra. setText here fires the watcher, which
			// disables next; it is re-enabled below when a year is set.
			if (intent.getAction().equals("com.xiaodong")) {
				// The cast assumes the extra exists and is a CSchoolVO.
				cSchoolVO = (CSchoolVO) intent.getExtras().getSerializable(
						"cSchoolVO");

				select_collage.setText(cSchoolVO.getName());

				// Also stores the chosen name in the static StaticConstant.schoolName.
				StaticConstant.schoolName = cSchoolVO.getName();

				// Moves the cursor to the end of the inserted name.
				select_collage
						.setSelection(cSchoolVO.getName().length());

				if (!select_year.getText().toString().equals("")) {
					next_layout.setEnabled(true);
					next_layout.setBackgroundResource(R.drawable.yuanjiao_48a1dc);
					next_layout.setTextColor(getResources().getColor(R.color.white));
				}

				titlePopup.dismiss();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		if (receiverRegistered) {
			return;
		}
		receiverRegistered = true;
		IntentFilter filter1 = new IntentFilter("com.xiaodong");
		// From API 33 a runtime receiver must declare an export flag; RECEIVER_NOT_EXPORTED limits
		// delivery to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(broadcastReceiver, filter1,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(broadcastReceiver, filter1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the one-time registration in onResume.
		unregisterReceiver(broadcastReceiver);
	}

	public void showResult(CBaseResult cResult) {
		// On success, closes the earlier registration screens held by the application and then
		// this one; on failure the user stays here to retry.
		if (cResult.isStatus()) {
			showToast("注册成功！");
			XiaoDongApplication.getInstance().finishActivity2(
					RegistActivity.class);

			XiaoDongApplication.getInstance().finishActivity2(
					SettingPasswordActivity.class);
			XiaoDongApplication.getInstance().finishActivity2(
					RegistEndActivity.class);
			finish();
		} else {
			showToast("注册失败！");
		}
	}

	@SuppressLint("NewApi")
	public void showSchoolName(CSchoolVO cSchoolVO) {
		// Gives the same outcome as the broadcast path: it stores the school and fills the field,
		// which fires the watcher and disables next. Next is then re-enabled if a year is already
		// set.
		this.cSchoolVO = cSchoolVO;
		this.select_collage.setText(cSchoolVO.getName());

		StaticConstant.schoolName = cSchoolVO.getName();
		isschool = true;

		if (!select_year.getText().toString().equals("")) {

			next_layout.setEnabled(true);
			next_layout.setBackgroundResource(R.drawable.yuanjiao_48a1dc);
			next_layout.setTextColor(getResources().getColor(R.color.white));
		}
		titlePopup.dismiss();
	}

}
