/*
 * Second step of password recovery: takes the mobile number from the intent, collects the new
 * password twice and submits it through RepeatPasswordController. Text watchers give feedback for
 * each field, showing a tick at six or more characters and a clear button for shorter non-empty
 * input, and six characters in the second box enable the next button. On click, both entries must
 * match and pass Util.isPassWord before the request is built, and showResult turns the outcome
 * into a success dialog or an error toast.
 */
package com.privania.xiaodongandroid.loginregist.findpassword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.loginregist.controller.RepeatPasswordController;
import com.privania.xiaodongandroid.newdialog.PasswordNoEqualsDialog;
import com.privania.xiaodongandroid.newdialog.PasswordWrongDialog;
import com.privania.xiaodongandroid.newdialog.RepeatPasswordDialog;
import com.privania.xiaodongandroid.util.Util;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CRegistParam;

/**
 * 重复密码界面
 */
public class RepeatPasswordActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title;
	private EditText first_password;
	private EditText second_password;
	private ImageView first_password_clear;
	private ImageView second_password_clear;
	private ImageView second_right,first_right;
	private TextView next_one_layout;
	/**
	 * Taken from the "mobile" extra set by FindPasswordActivity; it is null if the extra is
	 * absent, and it is sent as is with the new password.
	 */
	private String  mobile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repeatpassword);
		mobile=getIntent().getStringExtra("mobile");
		initView();
		
	}

	private void initView() {
		iv_activity_title_left =(ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		
		tv_activity_title =(TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(tv_activity_title.VISIBLE);
		tv_activity_title.setText("重置密码");
		
		first_password=(EditText) findViewById(R.id.first_password);
		second_password=(EditText) findViewById(R.id.second_password);
		
		first_password_clear=(ImageView) findViewById(R.id.first_password_clear);
		second_password_clear=(ImageView) findViewById(R.id.second_password_clear);
		
		second_right=(ImageView) findViewById(R.id.second_right);
		first_right=(ImageView) findViewById(R.id.first_right);
		
		next_one_layout=(TextView) findViewById(R.id.next_one_layout);
		
		next_one_layout.setOnClickListener(this);
		iv_activity_title_left.setOnClickListener(this);
		
		first_password_clear.setOnClickListener(this);
		second_password_clear.setOnClickListener(this);
		
		//第一个 密码框  是否正确
		first_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String firstPassword=first_password.getText().toString();
				// At six or more characters only the tick changes, and the clear button keeps its
				// last visibility. Below six the tick hides, and the clear button shows for 1 to 5
				// characters and hides at 0.
				if(firstPassword.length()>=6){
					first_right.setVisibility(View.VISIBLE);
				}else{
					if(firstPassword.length()==0){
						first_password_clear.setVisibility(View.GONE);
					}else{
						first_password_clear.setVisibility(View.VISIBLE);
					}
					first_right.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String firstPassword=first_password.getText().toString();
				if(firstPassword.length()>=6){
					first_right.setVisibility(View.VISIBLE);
				}
			}
		});
		
		//第二个 密码框是否正确
		second_password.addTextChangedListener(new TextWatcher() {
			
			@SuppressLint("NewApi")
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String secondPassword=second_password.getText().toString();
				// Reaching six characters enables and restyles the next button. The shorter branch
				// only updates the tick and the clear button, so the button stays enabled if the
				// text is shortened later, and onClick checks the content itself.
				if(secondPassword.length()>=6){
					//第二个 对号
					second_right.setVisibility(View.VISIBLE);
					//可以点击
					next_one_layout.setEnabled(true);
					next_one_layout.setTextColor(getResources().getColor(R.color.white));
					next_one_layout.setBackground(getResources().getDrawable(R.drawable.yuanjiao_48a1dc));
				}else{
					if(secondPassword.length()==0){
						second_password_clear.setVisibility(View.GONE);
					}else{
						second_password_clear.setVisibility(View.VISIBLE);
					}
					second_right.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	@Override
	public void onClick(View v) {
		String secondPassword;
		String firstPassword;
		switch (v.getId()) {
		case R.id.next_one_layout:
			secondPassword=second_password.getText().toString();
			firstPassword=first_password.getText().toString();
			//判断两次密码  是否一样
			if(!secondPassword.equals(firstPassword)){
				PasswordNoEqualsDialog dialog= new PasswordNoEqualsDialog(this);
              	dialog.show();
			}
			else if(Util.isPassWord(firstPassword)&&Util.isPassWord(secondPassword)){
				RepeatPassword();
			}else{
             	PasswordWrongDialog dialog= new PasswordWrongDialog(this);
              	dialog.show();
			}
			break;
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.first_password_clear:
			// The empty text runs the watcher, which at length 0 hides both the tick and this
			// clear button.
			first_password.setText("");
			break;
		case R.id.second_password_clear:
			second_password.setText("");
			break;
		default:
			break;
		}
	}
	
	/**
	 * 重置密码
	 */
	private void RepeatPassword() {
		// A new controller is built on each submit, and the second entry is sent, which at this
		// point equals the first.
		RepeatPasswordController passwordController = new RepeatPasswordController(this);
		CRegistParam param = new CRegistParam();
		String secondPassword=second_password.getText().toString();
		param.setMobile(mobile);
		param.setPassword(secondPassword);
		
		passwordController.getDate(param);
	}
	
	public void showResult(CBaseResult cResult){
		// A true status shows RepeatPasswordDialog, and any false status is reported as a network
		// error toast.
		if(cResult.isStatus()){
			
			RepeatPasswordDialog dialog=new RepeatPasswordDialog(this);
			dialog.show();
		}else{
			showToast("网络错误！");
		}
	}
}
