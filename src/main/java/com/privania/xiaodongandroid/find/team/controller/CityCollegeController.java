/*
 * Requests the school list for the college picker and hands the result back to that activity.
 * getDate posts the parameter through ActionController with a SchoolListener. The listener shows a
 * progress dialog when the request starts. On success it removes the dialog and passes the result,
 * cast to CXCitySchoolsResult, to showResult.
 */
package com.privania.xiaodongandroid.find.team.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.team.TeamcollegeSelectActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_SCHOOLS;

import privania.vo.base.match.CXCitySchoolsResult;
import privania.vo.base.match.CXSchoolParam;

/**
 * 学校列表请求接口：按首字母分组的学校交给TeamcollegeSelectActivity.showResult
 */
public class CityCollegeController {

	private TeamcollegeSelectActivity activity;

	public CityCollegeController(TeamcollegeSelectActivity activity) {
		this.activity = activity;
	}

	public void getDate(CXSchoolParam param) {
		ActionController.postDate(activity, XIAODONG_SDS_GET_SCHOOLS.class, param, new SchoolListener(activity));
	}

	private class SchoolListener extends BaseResultListener {

		public SchoolListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			// The cast expects the success payload to be a CXCitySchoolsResult. The dialog is
			// removed before the activity shows the list.
			activity.showResult((CXCitySchoolsResult) result);
			super.onSuccess(result);
		}
	}
}
