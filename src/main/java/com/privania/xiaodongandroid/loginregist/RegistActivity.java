/*
 * Drives the first registration step: the user enters a mobile number, the number is checked for
 * prior registration, a six-digit verification code is requested and verified, and the next button
 * then leads to the password screen. Requests go through a RegistController built with this
 * activity, and the public show methods apply check results to the phoneOnly flag and the next
 * button. A Handler runs the resend countdown on text_yanzhengma. Editing the number clears
 * phoneOnly, so until a fresh check reports the number as free, the code button opens
 * RegistCheckPhoneDialog instead of requesting a code.
 */
package com.privania.xiaodongandroid.loginregist;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.loginregist.controller.RegistController;
import com.privania.xiaodongandroid.newdialog.FindCheckCodeDialog;
import com.privania.xiaodongandroid.newdialog.RegistCheckPhoneDialog;
import com.privania.xiaodongandroid.util.StrUtil;
import com.privania.xiaodongandroid.util.UtilNetStatus;
import com.privania.xiaodongandroid.webview.UserOrderActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CCodeParam;

/**
 * @description 注册
 */
public class RegistActivity
		extends XiaoDongBaseActivity
		implements View.OnClickListener {

	private TextView				next_one_layout;					// 下一步1
	private TextView				next_two_layout;					// 下一步2
	private TextView				next_three_layout;					// 下一步3
	private TextView				text_yanzhengma;					// 验证码
	private EditText				edit_phone_number;					// 手机号码
	private EditText				edit_yanzhengma;					// 验证码
	private LinearLayout			regist_one_layout;					// 布局1
	private LinearLayout			regist_two_layout;					// 布局2
	private LinearLayout			regist_three_layout;				// 布局3
	private TextView				tv_activity_title;					// 标题
	private ImageView				iv_activity_title_left;
	private RegistController		controller;							// 注册
	/**
	 * Seconds left in the resend countdown; handleMessage decrements it and puts it back to 60
	 * when the countdown ends, so the next request starts fresh.
	 */
	private int						mTime				= 60;			// 计数器
	private LinearLayout			base_title_center_select;
	private TextView				base_title_center_text;
	private TextView				user_order_message;					// 协议
	// 创建handler
	private Handler					mHandler			= new Handler() {
															// Each message 0 draws one countdown tick and posts
															// the next one a second later, so a single
															// sendEmptyMessage(0) from getAuthCode keeps the
															// loop going. Starting at 60, the disabled button
															// shows 60, 59 … 1 over about a minute. The message
															// that finds mTime at 0 restores the label, the blue
															// background and clickability, and resets mTime to
															// 60; nothing is reposted, so the loop ends.
															@Override
															@SuppressLint({
																	"NewApi",
																			"ResourceAsColor"})
															@TargetApi(16)
															public void handleMessage(
																	android.os.Message msg) {
																switch (msg.what) {
																	case 0:
																		if (mTime > 0) {
																			text_yanzhengma
																					.setText(mTime
																							+ "秒后重新获取");
																			text_yanzhengma
																					.setEnabled(false);
																			text_yanzhengma
																					.setBackground(getApplicationContext()
																							.getResources()
																							.getDrawable(
																									R.drawable.linearlayout_border_deepgrey));
																			text_yanzhengma
																					.setTextColor(getResources()
																							.getColor(
																									R.color.white));
																			// Decrementing before reposting makes the next tick
																			// show one less, so the chain reaches the else
																			// branch after 60 ticks.
																			mTime--;
																			final Message message = new Message();
																			message.what = 0;
																			mHandler.sendMessageDelayed(
																					message,
																					1000);
																		} else {
																			text_yanzhengma
																					.setText("获取验证码");
																			text_yanzhengma
																					.setEnabled(true);
																			text_yanzhengma
																					.setBackground(getApplicationContext()
																							.getResources()
																							.getDrawable(
																									R.drawable.yuanjiao_48a1dc));
																			text_yanzhengma
																					.setTextColor(getResources()
																							.getColor(
																									R.color.white));
																			mTime = 60;
																			break;
																		}
																	default:
																		break;
																}
															}
														};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		XiaoDongApplication.getInstance().addActivity(this); // 将activity加入到集合中

		// The controller must exist before initView, because the text watchers installed there
		// call it as soon as the text changes.
		controller = new RegistController(this);
		initView();

	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("完善基本资料");

		edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
		edit_yanzhengma = (EditText) findViewById(R.id.edit_yanzhengma);
		text_yanzhengma = (TextView) findViewById(R.id.text_yanzhengma);
		next_one_layout = (TextView) findViewById(R.id.next_one_layout);
		next_two_layout = (TextView) findViewById(R.id.next_two_layout);
		next_three_layout = (TextView) findViewById(R.id.next_three_layout);
		user_order_message = (TextView) findViewById(R.id.user_order_message);
		user_order_message.setText("校动用户协议");
		user_order_message.setOnClickListener(this);
		regist_one_layout = (LinearLayout) findViewById(R.id.regist_one_layout);
		regist_two_layout = (LinearLayout) findViewById(R.id.regist_two_layout);
		regist_three_layout = (LinearLayout) findViewById(R.id.regist_three_layout);

		text_yanzhengma.setOnClickListener(this);
		next_one_layout.setOnClickListener(this);
		next_two_layout.setOnClickListener(this);
		next_three_layout.setOnClickListener(this);

		edit_phone_number.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// Any edit invalidates an earlier check result, so the code button stays blocked
				// until the new number has been checked.
				phoneOnly = false;
				String phone = edit_phone_number.getText().toString().trim();
				
				// Only text that passes StrUtil.isMobileNo and has exactly 11 characters is stored
				// in StaticConstant.MOBILE and sent for checking. Partial input triggers nothing.
				if (StrUtil.isMobileNo(phone) && phone.length()==11) {
					StaticConstant.MOBILE = phone;
						CheckPhone();
				}
			}
		});

		edit_yanzhengma.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {
					}

					@Override
					public void afterTextChanged(Editable arg0) {
						String checkcode = edit_yanzhengma.getText().toString();
						
						// The code is submitted automatically once the field holds exactly six
						// characters. Unlike the phone text, this value is not trimmed, so spaces
						// count toward the six.
						if (checkcode.length() == 6) {
							checkVertifyCode(checkcode);
						}
					}
				});

	}

	private void checkVertifyCode(String checkcode) {
		CCodeParam param = new CCodeParam();
		param.setCode(checkcode);
		// Pairs the code with the mobile as it currently reads in the field.
		param.setMobile(edit_phone_number.getText().toString());
		controller.textcodeDate(param);
	}

	// 判断手机号码是否被注册过
	protected void CheckPhone() {
		CPassportParam param = new CPassportParam();
		String phone = edit_phone_number.getText().toString().trim();

		param.setMobile(phone);
		controller.CheckPhone(param);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

			case R.id.text_yanzhengma: // 验证码
				String phone = edit_phone_number.getText().toString().trim();

				// Checks run in order: empty input, then format, then phoneOnly. Only a
				// well-formed number already reported as unregistered reaches getAuthCode.
				if (phone.equals("")) {
					showToast("手机号输入不为空");
				} else {
					if (!StrUtil.isMobileNo(phone)) {
						showToast("请输入正确的手机号");
					} else {
						if (!phoneOnly) {
							RegistCheckPhoneDialog registCheckPhoneDialog = new RegistCheckPhoneDialog(
									RegistActivity.this);
							registCheckPhoneDialog.show();
						} else {
							getAuthCode();
						}
					}
				}

				break;
			case R.id.next_one_layout:
				intent.setClass(RegistActivity.this, SettingPasswordActivity.class);
				// Hands the field's text to the password step under the "mobile" key.
				intent.putExtra("mobile", edit_phone_number.getText().toString());
				startActivity(intent);
				break;
			
			case R.id.user_order_message: // 校动用户协议
				intent.setClass(RegistActivity.this, UserOrderActivity.class);
				startActivity(intent);
				break;
			case R.id.iv_activity_title_left:
				finish();
				break;
			default:
				break;
		}

	}

	/**
	 * @desc 获取验证码
	 */
	private void getAuthCode() {
		String phone = edit_phone_number.getText().toString().trim();

		// Without a connection nothing is sent and the countdown does not start, so the button
		// stays clickable.
		if (UtilNetStatus.isHasConnection()) {
			CCodeParam param = new CCodeParam();
			param.setMobile(phone);
			controller.getDate(param);
			// The countdown starts right after the request is handed to the controller, without
			// waiting for its result.
			mHandler.sendEmptyMessage(0);
		} else {
			showToast("网络链接不正常");
		}
	}

	/**
	 * Set by showPhoneCheck and cleared when the number is edited. It gates whether a verification code may be requested.
	 */
	private boolean	phoneOnly		= false;	// 判断手机号码是否注册过

	/**
	 * @desc 手机号码是否注册
	 * @param cBaseResult
	 */
	public void showPhoneCheck(CBaseResult cBaseResult) {
		// A true status means the number is already registered. phoneOnly becomes true only for a
		// false status, and that is what lets onClick request a code.
		if (cBaseResult.isStatus()) {
			showToast("手机号已被注册过");
			phoneOnly = false;
		} else {
			phoneOnly = true;
			showToast("手机号未注册");
		}

	}

	public void showRegistSuccess(CPassportResult cBaseResult) {
	}

	/**
	 * @desc 验证码验证成功与否
	 * @param cBaseResult
	 */
	@SuppressLint({
			"NewApi",
					"ResourceAsColor"})
	public void showTextSuceess(CBaseResult cBaseResult) {
		// A failed check shows FindCheckCodeDialog and leaves the next button unchanged. Success
		// enables it and gives it the same white text and blue rounded background as the active
		// code button; a disabled view delivers no clicks.
		if (!cBaseResult.isStatus()) {
			FindCheckCodeDialog showCheckCodeDialog = new FindCheckCodeDialog(
					RegistActivity.this);
			showCheckCodeDialog.show();
		} else {
			next_one_layout.setEnabled(true);
			next_one_layout.setTextColor(getResources().getColor(R.color.white));
			next_one_layout.setBackground(getResources().getDrawable(R.drawable.yuanjiao_48a1dc));
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removing pending messages stops the self-reposting countdown from touching views after
		// the activity is destroyed.
		mHandler.removeMessages(0);
		super.onDestroy();
	}

}
