/*
 * Old-style password recovery screen driven by FindPasswordController. Tapping the code link
 * checks the phone number and asks for a check code. Tapping confirm checks the number and code
 * and sends them to be verified. showTextSuceess then requests recovery with the same parameter,
 * and showfindPassword shows the server message and closes the screen on success. The CCodeParam
 * field carries the state between these steps.
 */
package com.privania.xiaodongandroid.regist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.regist.controller.FindPasswordController;
import com.privania.xiaodongandroid.util.StrUtil;

import privania.vo.base.CBaseResult;
import privania.vo.base.common.CCodeParam;

/**
 * 找回密码（旧版）：验证手机号后，新密码由短信发送
 */
public class FindPasswordActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private EditText edit_phone_number;
	private EditText edit_yanzhengma;
	private FindPasswordController controller;
	/**
	 * Rebuilt on every code or confirm tap; showTextSuceess sends whichever instance was built
	 * last.
	 */
	private CCodeParam param;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		controller = new FindPasswordController(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("找回密码");
		edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
		edit_yanzhengma = (EditText) findViewById(R.id.edit_yanzhengma);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.text_yanzhengma).setOnClickListener(this);
		findViewById(R.id.find_password_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read and trimmed before the switch, so every branch sees the same value. For example, "
		// 13812345678 " becomes 13812345678 and passes isMobileNo.
		String phone = edit_phone_number.getText().toString().trim();
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.text_yanzhengma:
			if (!StrUtil.isMobileNo(phone)) {
				showToast("请输入正确的手机号");
				return;
			}
			param = new CCodeParam();
			param.setMobile(phone);
			controller.getCheckCode(param);
			break;
		case R.id.find_password_sure:
			String code = edit_yanzhengma.getText().toString().trim();
			// An empty code is rejected together with a bad number, so a single toast covers both
			// cases.
			if (!StrUtil.isMobileNo(phone) || code.equals("")) {
				showToast("请输入手机号和验证码");
				return;
			}
			param = new CCodeParam();
			param.setMobile(phone);
			param.setCode(code);
			controller.textcodeDate(param);
			break;
		default:
			break;
		}
	}

	/**
	 * 验证码正确：找回密码
	 */
	public void showTextSuceess(Object result) {
		controller.findPassWode(param);
	}

	public void showfindPassword(CBaseResult result) {
		showToast(result.getInfo());
		if (result.isStatus()) {
			finish();
		}
	}
}
