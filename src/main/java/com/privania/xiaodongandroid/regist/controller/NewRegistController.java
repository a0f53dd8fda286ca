/*
 * Each public method maps one screen action to one service class and listener. Only the sign-up
 * listener shows and removes a progress dialog; the others report through toasts or activity
 * callbacks.
 */
package com.privania.xiaodongandroid.regist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_COMMON_CODE_V;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_CODE;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_MOBILEREG;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_VALIDATEACCOUNT;
import com.privania.xiaodongandroid.regist.RegistMainActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CCodeParam;
import privania.vo.base.common.CCodeResult;

/**
 * Sends the registration requests for RegistMainActivity: the SMS code, code verification, the
 * account check and the final sign-up. Replies are routed back to the activity.
 */
public class NewRegistController {
	private RegistMainActivity activity;

	public NewRegistController(RegistMainActivity newRegistMainActivity) {
		this.activity = newRegistMainActivity;
	}

	//发送验证码
	public void getDate(CCodeParam param) {
		ActionController.postDate(activity, SDS_COMMON_GET_CODE.class, param,
				new RegistListener(activity));
	}
	
	//校验验证码正确
	public void textcodeDate(CCodeParam param) {
		ActionController.postDate(activity, SDS_COMMON_CODE_V.class, param,
				new TestCodeListener(activity));
	}

	/**
	 * Posts the nickname, the phone the code was requested for and the password to the mobile
	 * sign-up service.
	 */
	public void getRegistSure(CPassportParam registprarm) {
		ActionController.postDate(activity, SDS_PASSPORT_MOBILEREG.class, registprarm,
				new MobileRegistListener(activity));
	}
	
	/**
	 * On a true status the result becomes the global StaticConstant.userInfoResult and is saved to
	 * AppData.userMessagePath before showRegistSuccess opens LoginActivity. A false status only
	 * shows the server's info.
	 */
	private class MobileRegistListener extends BaseResultListener {
	
				public MobileRegistListener(XiaoDongBaseActivity baseFragment) {
					super(baseFragment);
				}
				
				@Override
				public void onStart() {
					activity.showProgressDialog(true);
					super.onStart();
				}

				@Override
				public void onSuccess(Object cPassportResult) {
					// The dialog is removed before the status is checked, so it goes away on both
					// outcomes.
					activity.removeProgressDialog();
					CPassportResult result = (CPassportResult) cPassportResult;
					if(result.isStatus()){
						activity.showToast("注册成功");
						StaticConstant.userInfoResult = result;
						activity.saveUserMessage(AppData.userMessagePath, StaticConstant.userInfoResult);
						activity.showRegistSuccess(result);
					} else {
						activity.showToast(result.getInfo());
					}
					super.onSuccess(result);
				}
				
			}

	public void CheckPhone(CPassportParam param) {
		ActionController.postDate(activity, SDS_PASSPORT_VALIDATEACCOUNT.class, param,
				new PhoneOnlyListener(activity));
	}

	/**
	 * Passes the reply to showPhoneCheck unchanged; the activity, not this listener, decides what
	 * a true or false status means.
	 */
	private class PhoneOnlyListener extends BaseResultListener {
		
			public PhoneOnlyListener(XiaoDongBaseActivity baseFragment) {
				super(baseFragment);
			}
			
			@Override
			public void onStart() {
				super.onStart();
			}
	
			@Override
			public void onSuccess(Object result) {
				CBaseResult cBaseResult = (CBaseResult) result;
				activity.showPhoneCheck(cBaseResult);
				super.onSuccess(result);
			}
		}

	private class RegistListener extends BaseResultListener {
		
		public RegistListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		
		@Override
		public void onStart() {
			super.onStart();
		}
		@Override
		public void onSuccess(Object result) {
			// The toast appears for any successful reply, regardless of its content.
			activity.showToast("发送成功，请注意查收");
			super.onSuccess(result);
		}
		
	}

	private class TestCodeListener extends BaseResultListener {
		
		public TestCodeListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		
		@Override
		public void onStart() {
			super.onStart();
		}
		@Override
		public void onSuccess(Object result) {
			// A non-null error info is treated as a wrong code; only a result without it lets the
			// activity move to the second step.
			super.onSuccess(result);
			CCodeResult result2 = (CCodeResult) result;
			if (result2.getErrorCodeInfo() != null) {
				activity.showToast("验证码输入错误，请验证");
			} else {
				activity.showTextSuceess(result);
			}
		}
		
		@Override
		public void onFailure(String result) {
			super.onFailure(result);
		}
	}

	
	
}
