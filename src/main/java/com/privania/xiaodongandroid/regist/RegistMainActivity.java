/*
 * Drives a two-step mobile sign-up screen. The phone number is checked against existing accounts
 * as it is typed, then an SMS code is requested and verified. On success the first layout is
 * hidden and a second one collects nickname and password for the final sign-up. Each request goes
 * through NewRegistController, whose listeners call back into showPhoneCheck, showTextSuceess and
 * showRegistSuccess. The phoneOnly flag and the shared CCodeParam carry state between these steps,
 * and step images turn red as each stage is reached.
 */
package com.privania.xiaodongandroid.regist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.login.LoginActivity;
import com.privania.xiaodongandroid.regist.controller.NewRegistController;
import com.privania.xiaodongandroid.util.StrUtil;
import com.privania.xiaodongandroid.util.UtilNetStatus;
import com.privania.xiaodongandroid.webview.UserOrderActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CCodeParam;

public class RegistMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	private int mTime = 30;// 获取验证码按钮倒计时时间(单位:秒)
	private NewRegistController controller;
	private TextView next_layout;
	private ImageView  reginst_one_image,reginst_two_image;
	private ImageView reginst_three_image,reginst_four_image;
	private LinearLayout regist_one_layout;
	private EditText edit_phone_number ;
	private Button text_yanzhengma;
	private LinearLayout regist_two_layout;
	private EditText edit_yanzhengma,edit_nick_name;
	private EditText  edit_password, ensure_password;
	/**
	 * phone is assigned only in getAuthCode, so sign-up sends the number the code was last
	 * requested for, not whatever the field holds at that moment.
	 */
	private String phone, nickname, password;
	private TextView regist_sure,user_order_message;
	private TextView tv_activity_title;
	private ImageView iv_activity_title_left;
	/**
	 * One CCodeParam is reused: getAuthCode sets its mobile, and testCode sets mobile and code on
	 * the same object before verifying.
	 */
	private CCodeParam param;
	/**
	 * Becomes true only after an account check reply with a false status; requesting a code and
	 * verifying one are both refused while it is false.
	 */
	private Boolean phoneOnly = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_main);
		XiaoDongApplication.getInstance().addActivity(this);
		controller = new NewRegistController(this);
		param = new CCodeParam();
		initView();
		initClickView();
	}

	private void initClickView() {
		// Reacts only to edits of the confirmation field, turning the fourth step image red when
		// both trimmed passwords match; editing the first password does not re-run this.
		ensure_password.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String password = edit_password.getText().toString().trim();
				String ensurepassword = ensure_password.getText().toString().trim();
				if (password.equals(ensurepassword))
					reginst_four_image.setImageResource(R.drawable.three_red);
				else 
					reginst_four_image.setImageResource(R.drawable.three_grey);
				
			}
		});
		edit_phone_number.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {	
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit clears phoneOnly; an account check is sent only for a complete, valid
				// number. phoneOnly reflects whichever reply arrives last.
				CheckPhone();
			}
		});
	}
	/**
	 * Builds its own CPassportParam, separate from the CCodeParam field; a number that
	 * StrUtil.isMobileNo rejects sends no request and leaves phoneOnly false.
	 */
	protected void CheckPhone() {
		CPassportParam param = new CPassportParam();
		String phone = edit_phone_number.getText().toString().trim();
		phoneOnly = false;
		if (!StrUtil.isMobileNo(phone)) {
			return;
		}
		param.setMobile(phone);
		controller.CheckPhone(param);
	}

	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("注册");
		user_order_message = (TextView) findViewById(R.id.user_order_message);
		user_order_message.setText("<<约战123用户协议>>");
		user_order_message.setOnClickListener(this);
		regist_one_layout = (LinearLayout) findViewById(R.id.regist_one_layout);
		reginst_one_image = (ImageView) findViewById(R.id.reginst_one_image);
		reginst_two_image = (ImageView) findViewById(R.id.reginst_two_image);
		reginst_three_image = (ImageView) findViewById(R.id.reginst_three_image);
		reginst_four_image = (ImageView) findViewById(R.id.reginst_four_image);
		
		edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
		edit_yanzhengma = (EditText) findViewById(R.id.edit_yanzhengma);
		text_yanzhengma = (Button) findViewById(R.id.text_yanzhengma);
		
		next_layout = (TextView) findViewById(R.id.next_layout);
		regist_two_layout = (LinearLayout) findViewById(R.id.regist_two_layout);
		edit_nick_name = (EditText) findViewById(R.id.edit_nick_name);
		edit_password = (EditText) findViewById(R.id.edit_password);
		ensure_password = (EditText) findViewById(R.id.ensure_password);
		regist_sure = (TextView) findViewById(R.id.regist_sure);
		
		
		next_layout.setOnClickListener(this);
		text_yanzhengma.setOnClickListener(this);
		regist_sure.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_activity_title_left:
			XiaoDongApplication.getInstance().finishActivity();
			break;
		case R.id.next_layout:
			testCode();
			break;
		case R.id.text_yanzhengma:
			String phone = edit_phone_number.getText().toString().trim();
			if (phone.equals("")) {
				showToast("手机号输入不为空");
				return;
			} 
			if(!StrUtil.isMobileNo(phone)) {
				showToast("请输入正确的手机号");
				return;
			}
			// phoneOnly stays false until a check reply with a false status arrives, so no code is
			// requested before then.
			if(!phoneOnly) {
				showToast("手机号已被注册过");
				return;
			}
			getAuthCode();
			break;
		case R.id.regist_sure:
			registSure();
			break;
		case R.id.user_order_message:
			Intent intent = new Intent(this, UserOrderActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Checks run in order: all three fields non-empty, no Chinese characters in either password,
	 * length 6 to 18 inclusive as counted by StrUtil.strLength, then equality; the first failure
	 * shows its toast and nothing is sent.
	 */
	private void registSure() {
		nickname = edit_nick_name.getText().toString().trim();
		password = edit_password.getText().toString().trim();
		String ensurepassword = ensure_password.getText().toString().trim();
		if (!nickname.equals("") && !password.equals("") && !ensurepassword.equals("")) {
			if (StrUtil.isChinese(password) || StrUtil.isChinese(ensurepassword)) {
				showToast("密码不能含有中文字符");
				return;
			}
			if (StrUtil.strLength(password) <= 18 && StrUtil.strLength(password) >= 6) {
				if (!ensurepassword.equals(password)) {
					showToast("两次输入的密码不一致");
					return;
				}
					CPassportParam registprarm = new CPassportParam();
					registprarm.setUserName(nickname);
					// Uses the phone field set by getAuthCode rather than re-reading the input.
					registprarm.setMobile(phone);
					registprarm.setPassword(password);
					controller.getRegistSure(registprarm);
			} else {
				showToast("密码字符数大于6小于18");
				return;
			}
		} else {
			showToast("以上填写内容不能为空");
			return;
		}
	}

	/**
	 * The empty-code check runs before the connectivity check, so an empty code is reported even
	 * offline; the phone is then validated, and phoneOnly must be true before the code is sent for
	 * verification.
	 */
	private void testCode() {
		String codema = edit_yanzhengma.getText().toString().trim();
		String phone = edit_phone_number.getText().toString().trim();
		if (codema.equals("")) {
			showToast("验证码不能为空");
			return;
		} 
		if (UtilNetStatus.isHasConnection()) {
			if (phone.equals("")) {
				showToast("手机号不能为空");
				return;
			}
			if (!StrUtil.isMobileNo(phone)) {
				showToast("请输入正确的手机号");
				return;
			}
			if(phoneOnly) {
				//校验验证码正确
				param.setMobile(phone);
				param.setCode(codema);
				controller.textcodeDate(param);
			} else {
				showToast("手机号已被注册过，请更换");
			}
		} else {
			showToast("网络链接不正常");
			return;
		}
	}

	/**
	 * Runs the resend countdown: each message 0 shows the remaining seconds, decrements mTime and
	 * schedules the next message one second later, keeping the button disabled.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			switch (msg.what) {
			case 0:
				// Starting from 30, the button reads "30 秒" down to "1 秒" over 30 ticks; the next
				// tick finds mTime at 0, re-enables the button and resets mTime to 30 for the next
				// request.
				if (mTime > 0) {
					text_yanzhengma.setText(mTime + " 秒");
					text_yanzhengma.setEnabled(false);
					text_yanzhengma.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.c48a1dc));
					mTime--;
					Message message = new Message();
					message.what = 0;
					mHandler.sendMessageDelayed(message, 1000);
				} else  {
					text_yanzhengma.setText("请输入验证码");
					text_yanzhengma.setEnabled(true);
					text_yanzhengma.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.c48a1dc));
					mTime = 30;
				}
				break;
			}
		}
	};

	/**
	 * 获取验证码
	 * 
	 */
	private void getAuthCode() {
		// Stores the number in the phone field that sign-up and showRegistSuccess read later.
		phone = edit_phone_number.getText().toString().trim();
		if (!StrUtil.isMobileNo(phone)) {
			showToast("请输入正确的手机号");
			return;
		} 
		// The second step image turns red once the number is valid, before the connectivity check.
		reginst_two_image.setImageResource(R.drawable.two_red);
		if (UtilNetStatus.isHasConnection()) {
			param.setMobile(phone);
			// The countdown starts right after posting, without waiting for the reply.
			controller.getDate(param);
			// 开始按钮倒计时
			mHandler.sendEmptyMessage(0);
		} else {
			showToast("网络链接不正常");
		}
	}

	/**
	 * Called when verification returns no error info: swaps to the second layout and marks the
	 * second and third step indicators.
	 */
	public void showTextSuceess(Object result) {
		regist_one_layout.setVisibility(View.GONE);
		regist_two_layout.setVisibility(View.VISIBLE);
		reginst_two_image.setImageResource(R.drawable.two_red);
		reginst_three_image.setImageResource(R.drawable.regist_red_line);
	}

	/**
	 * Saves the registered number as the login username via settingInfo, opens LoginActivity and
	 * finishes this screen.
	 */
	public void showRegistSuccess(CPassportResult result) {
		settingInfo.setEditUsername(phone);
		Intent intent = new Intent(this,LoginActivity.class);
		startActivity(intent);
		XiaoDongApplication.getInstance().finishActivity(RegistMainActivity.this);
	}

	/**
	 * A true status from the account check clears phoneOnly and a false one sets it; when several
	 * checks were sent while typing, the last reply decides.
	 */
	public void showPhoneCheck(CBaseResult cBaseResult) {
		if (cBaseResult.isStatus()) {
			phoneOnly = false;
		} else {
			phoneOnly = true;
		}	
	}

}
