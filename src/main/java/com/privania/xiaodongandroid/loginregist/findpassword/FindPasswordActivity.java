/*
 * Drives the first step of password recovery: the user types a mobile number, which is sent to the
 * controller for a check once it reaches 11 characters, then requests an SMS code and types it in.
 * A 60-second countdown on the code button runs on self-reposting mHandler messages. A
 * six-character code is sent for verification. phoneOnly, set from the phone check result, gates
 * code requests, and a passing code check enables the next button, which hands the number to
 * RepeatPasswordActivity.
 */
package com.privania.xiaodongandroid.loginregist.findpassword;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.loginregist.controller.FindPasswordController;
import com.privania.xiaodongandroid.newdialog.FindCheckCodeDialog;
import com.privania.xiaodongandroid.util.StrUtil;
import com.privania.xiaodongandroid.util.UtilNetStatus;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CCodeParam;

/**
 * 忘记密码界面
 */
public class FindPasswordActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private EditText edit_phone_number;
	private EditText edit_yanzhengma;
	private TextView text_yanzhengma;
	private TextView next_one_layout;
	/**
	 * Seconds left on the resend countdown; it is put back to 60 when it reaches 0, so the next
	 * request starts a full minute.
	 */
	private int mTime=60;
	private FindPasswordController controller;
	/**
	 * Each message 0 shows the remaining seconds, disables the button, decrements mTime and posts
	 * another message 0 after 1000 ms. Starting from 60, that shows labels 60 down to 1, and the
	 * 61st message, at mTime 0, re-enables the button and restores its label and background.
	 */
	private Handler mHandler = new Handler() {
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(mTime>0){
					text_yanzhengma.setText(mTime+"秒后重新获取");
					text_yanzhengma.setEnabled(false);
					text_yanzhengma.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.linearlayout_border_deepgrey));
					text_yanzhengma.setTextColor(getResources().getColor(R.color.white));
					mTime--;
					Message msg1 = new Message();
					msg1.what = 0;
					mHandler.sendMessageDelayed(msg1, 1000);
				}else{
					text_yanzhengma.setText("获取验证码");
					text_yanzhengma.setEnabled(true);
					text_yanzhengma.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.yuanjiao_48a1dc));
					text_yanzhengma.setTextColor(getResources().getColor(R.color.white));
					mTime=60;
				}
				break;
			}
		}
	};
	//将tag  设为false  只有手机号未被注册过才 设为true
	private boolean phoneOnly=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpassword);
		controller =new FindPasswordController(this);
		XiaoDongApplication.getInstance().addActivity(this);
		initView();
		
	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown messages so the self-reposting handler stops updating this
		// activity's views after it is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initView() {
		
		iv_activity_title_left =(ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		
		tv_activity_title =(TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("找回密码");
		
		text_yanzhengma =(TextView) findViewById(R.id.text_yanzhengma);
		next_one_layout=(TextView) findViewById(R.id.next_one_layout);
		edit_yanzhengma =(EditText) findViewById(R.id.edit_yanzhengma);
		edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
		
		next_one_layout.setOnClickListener(this);
		text_yanzhengma.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		//监听手机号码,输入 正确长度  替换之前清除再插入的事件 才触发，长度不够  就不会触发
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
				// Fires on every edit that leaves exactly 11 trimmed characters, so typing the
				// 11th digit sends one check, while shorter input or a pasted longer value sends
				// none.
				if(edit_phone_number.getText().toString().trim().length()==11){
					CheckPhone();
				}
			}
			private void CheckPhone() {
				
				CPassportParam param =new CPassportParam();
				String phone =edit_phone_number.getText().toString().trim();
				
				param.setMobile(phone);
				controller.CheckPhone(param);
			}
		});
		//监听手机验证码
		edit_yanzhengma.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String checkcode =edit_yanzhengma.getText().toString();
				// Length is not trimmed here, so exactly six characters, spaces included, trigger
				// verification, and a seventh character triggers nothing.
				if(checkcode.length()==6){
					checkVertifyCode(checkcode);
				}
			}
		});
	}
	//手机验证码是否正确
		private void checkVertifyCode(String checkcode) {
			CCodeParam param = new CCodeParam();
			param.setCode(checkcode);
			param.setMobile(edit_phone_number.getText().toString());
			controller.textcodeDate(param);
			}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_yanzhengma://点击获取验证码
			String phone = edit_phone_number.getText().toString().trim();
			// Checks run in order: empty, then format by StrUtil.isMobileNo, then phoneOnly, so a
			// well-formed but unregistered number gets the not-registered toast and no request.
			if(phone.equals("")){
				showToast("手机号输入不为空");	
			}else if(!StrUtil.isMobileNo(phone)){
				showToast("请输入正确的手机号");	
			}else if(phoneOnly){
				showToast("手机号未注册");
			}else{
				getAuthCode();
			}
			break;
		case R.id.next_one_layout:
			Intent intent =new Intent(this, RepeatPasswordActivity.class);
			// Passes the number untrimmed under the key "mobile", which RepeatPasswordActivity
			// reads in onCreate.
			intent.putExtra("mobile", edit_phone_number.getText().toString());
			startActivity(intent);
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		default:
			break;
		}
	}
	
	//获取验证码
		private void getAuthCode(){
			String phone = edit_phone_number.getText().toString().trim();
			// Without a connection nothing is sent and no countdown starts; with one, the
			// countdown starts right after the request is handed to the controller, without
			// waiting for its result.
			if(UtilNetStatus.isHasConnection()){
				CCodeParam param =new CCodeParam();
				param.setMobile(phone);
				controller.getDate(param);
				mHandler.sendEmptyMessage(0);
			}else{
				showToast("网络链接不正常");
			}
		}
		@SuppressLint("NewApi")
		public void showTextSuceess(CBaseResult result){
			if(!result.isStatus()){
				//弹出错误对话框
				FindCheckCodeDialog dialog = new FindCheckCodeDialog(this);
				dialog.show();
			}else{
				next_one_layout.setEnabled(true);
				next_one_layout.setTextColor(getResources().getColor(R.color.white));
				next_one_layout.setBackground(getResources().getDrawable(R.drawable.yuanjiao_48a1dc));
			}
		}
		
		public void showRegistSuccess(CPassportResult result){
			
		}

	
	public void showPhoneCheck(CBaseResult cBaseResult) {
		// A true status means the number has an account, which recovery needs, so phoneOnly is
		// cleared; false sets it and blocks code requests.
		if(cBaseResult.isStatus()){
			showToast("手机号已被注册过");
			phoneOnly=false;
		}else{
			phoneOnly=true;
			
		}
	}
}
