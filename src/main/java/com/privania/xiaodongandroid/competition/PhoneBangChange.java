/*
 * Binds a phone number to the current user. As soon as the typed number passes StrUtil.isMobileNo,
 * it is checked with the server, and a toast warns if it is already registered. The code button
 * requests a verification code. Submit sends the user id, number and code through
 * PhoneChangeController, and PhoneChangeSu toasts and closes the screen.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.controller.PhoneChangeController;
import com.privania.xiaodongandroid.util.StrUtil;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.common.CCodeParam;

/**
 * 绑定手机：输入手机号（已被注册的号码会提示），获取验证码，提交验证码完成绑定
 */
public class PhoneBangChange extends XiaoDongBaseActivity implements View.OnClickListener {

	private EditText phone_bang_mobile, phone_bang_code;
	private PhoneChangeController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_bang_change);
		controller = new PhoneChangeController(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("绑定手机");
		phone_bang_mobile = (EditText) findViewById(R.id.phone_bang_mobile);
		phone_bang_code = (EditText) findViewById(R.id.phone_bang_code);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.phone_bang_get_code).setOnClickListener(this);
		findViewById(R.id.phone_bang_submit).setOnClickListener(this);
		phone_bang_mobile.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Runs on every edit, so each change that leaves a valid number sends another check;
			// deleting and retyping the last digit sends it twice. It uses the untrimmed text,
			// unlike mobile().
			public void afterTextChanged(Editable s) {
				if (StrUtil.isMobileNo(s.toString())) {
					CPassportParam param = new CPassportParam();
					param.setMobile(s.toString());
					controller.CheckPhone(param);
				}
			}
		});
	}

	/**
	 * Trimmed number shared by the code and submit buttons, so surrounding spaces do not fail the
	 * format check there.
	 */
	private String mobile() {
		return phone_bang_mobile.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_bang_get_code:
			if (!StrUtil.isMobileNo(mobile())) {
				showToast("请输入正确的手机号码格式");
			} else {
				CCodeParam param = new CCodeParam();
				param.setMobile(mobile());
				controller.getDate(param);
				// The toast appears right after the request is sent, before any response comes
				// back.
				showToast("验证码已发送");
			}
			break;
		case R.id.phone_bang_submit:
			if (!StrUtil.isMobileNo(mobile())) {
				showToast("请输入正确的手机号码格式");
			} else if (phone_bang_code.getText().toString().trim().equals("")) {
				showToast("请输入验证码");
			} else {
				CPassportParam param = new CPassportParam();
				param.setUid(StaticConstant.USER_ID);
				param.setMobile(mobile());
				param.setCode(phone_bang_code.getText().toString().trim());
				controller.textcodeDate(param);
			}
			break;
		default:
			finish();
			break;
		}
	}

	/** 号码已被注册时为true */
	public void showPhoneCheck(CBaseResult result) {
		// A true status means the number is already taken; false shows nothing.
		if (result.isStatus()) {
			showToast("该手机号已被注册");
		}
	}

	public void PhoneChangeSu() {
		showToast("手机绑定成功");
		finish();
	}
}
