/*
 * Sends the welcome screen's two requests, the school list and an automatic login, through
 * ActionController.postDate and routes each reply back to the WelcomeActivity given at
 * construction. Each request gets its own BaseResultListener subclass. On success the listener
 * casts the result to the expected type and passes it to the activity before running the base
 * handling. A failed automatic login also resets the shared StaticConstant state and shows a
 * toast.
 */
package com.privania.xiaodongandroid.welcome.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_LOGIN_LOGINCHECK;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_LOGIN_REGIST_SCHOOL;
import com.privania.xiaodongandroid.welcome.WelcomeActivity;

import privania.vo.base.CBaseParam;
import privania.vo.base.account.CLoginParam;
import privania.vo.base.account.CLoginResult;
import privania.vo.base.account.CSchoolResult;

public class WelcomeController {
	private WelcomeActivity activity;
	public WelcomeController(WelcomeActivity activity){
		this.activity = activity;
	}
	/**
	 * 获取学校列表 @param json
	 */
	public void getSchool(final CBaseParam json) {
		// The manager class passed here selects the request; the reply must be a CSchoolResult,
		// since RegistListener casts to it.
		ActionController.postDate(activity, XIAODONG_SDS_LOGIN_REGIST_SCHOOL.class,json, new RegistListener(activity));
	}

	/**
	 * 自动登录
	 * @param json
	 */
	public void getAutoLogin(final CLoginParam json){
		ActionController.postDate(activity, SDS_LOGIN_LOGINCHECK.class, json, new AutoLoginListener(activity));
	}

	/**
	 * 注册监听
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
			// A reply of another type throws ClassCastException here, before showResult or the
			// base handling run.
			CSchoolResult cSchoolResult = (CSchoolResult)result;
			activity.showResult(cSchoolResult);
			super.onSuccess(result);
		}
	}

	private class AutoLoginListener extends BaseResultListener {
		public AutoLoginListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onFailure(String result) {
			super.onFailure(result);
			// Marks that no user is logged in by setting USER_ID to -1 and dropping the cached
			// login result; super.onFailure has already run by this point.
			StaticConstant.USER_ID = -1;
			StaticConstant.cLoginResult=null;
			activity.showToast("自动登录失败");
		}

		@Override
		public void onSuccess(Object result) {
			CLoginResult cLoginResult = (CLoginResult)result;
			// The activity gets the login result before super.onSuccess runs, the reverse of the
			// order used in onFailure.
			activity.showAutoLoginResult(cLoginResult);
			super.onSuccess(result);
		}
	}
}
