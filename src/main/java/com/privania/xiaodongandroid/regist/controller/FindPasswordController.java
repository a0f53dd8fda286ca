/*
 * Sends the password-recovery requests for FindPasswordActivity: requesting an SMS code, verifying
 * it and retrieving the password. Each method posts one request through ActionController.postDate
 * with its own listener. The listeners call back into the activity, which decides the order of
 * calls.
 */
package com.privania.xiaodongandroid.regist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_COMMON_CODE_V;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_CODE;
import com.privania.xiaodongandroid.manager.SDS_GET_RETRIEVE_PWD;
import com.privania.xiaodongandroid.regist.FindPasswordActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.common.CCodeParam;
import privania.vo.base.common.CCodeResult;

public class FindPasswordController {
	private FindPasswordActivity activity;

	/**
	 * Every listener created here calls back into this activity.
	 */
	public FindPasswordController(FindPasswordActivity findPasswordActivity) {
		this.activity = findPasswordActivity;
	}

	//发送验证码
	public void getCheckCode(CCodeParam param) {
		ActionController.postDate(activity, SDS_COMMON_GET_CODE.class, param,
				new RegistListener(activity));
	}
	
	//找回密码
	public void findPassWode(CCodeParam param) {
		ActionController.postDate(activity, SDS_GET_RETRIEVE_PWD.class, param,
				new FindPassWordListener(activity));
	}
	
	//校验验证码正确
		public void textcodeDate(CCodeParam param) {
			ActionController.postDate(activity, SDS_COMMON_CODE_V.class, param,
					new TestCodeListener(activity));
	}
	
private class FindPassWordListener extends BaseResultListener {
		
		public FindPassWordListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		
		@Override
		public void onStart() {
			// The dialog is removed in onSuccess, or by the base onFailure, which is not overridden here.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// A false status is a refused request: only showfindPassword reports it, with the
			// server's info.
			CBaseResult result2 = (CBaseResult) result;
			if (result2.isStatus()) {
				activity.showToast("找回密码成功");
			}
			activity.showfindPassword(result2);
			super.onSuccess(result);
		}
}
	
/**
 * Shows the sent toast for any successful reply without inspecting its status.
 */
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
			activity.showToast("发送成功，请注意查收");
			super.onSuccess(result);
		}
		
	}

	/**
	 * Any non-null error info counts as a wrong code; otherwise showTextSuceess receives the whole
	 * result.
	 */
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
			// Unlike the other listeners in this class, the base onSuccess runs before the result
			// is examined.
			super.onSuccess(result);
			CCodeResult result3 = (CCodeResult) result;
			if (result3.getErrorCodeInfo() != null) {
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
