/*
 * Sends two requests for HomePageActivity through ActionController.postDate: the index pictures
 * from getDate and the app version from getVersionDate. Each request gets its own listener. On
 * success, that listener casts the result to the matching type, hands it to the activity's
 * showResult or showVersionResult, and then lets BaseResultListener's own onSuccess run.
 */
package com.privania.xiaodongandroid.homepage.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.homepage.HomePageActivity;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_APP_VERSION;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_INDEX_PICS;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CAppVersionResult;
import privania.vo.base.common.CDdinfoParam;
import privania.vo.base.index.CIndexPicListResult;

/**
 * Loads the home page's pictures and, when asked, the app version for HomePageActivity.
 */
public class HomePageController {

	private HomePageActivity activity;

	public HomePageController(HomePageActivity activity) {
		this.activity = activity;
	}

	public void getDate(CBaseParam param) {
		ActionController.postDate(activity, SDS_COMMON_GET_INDEX_PICS.class, param, new IndexPicListener(activity));
	}

	public void getVersionDate(CDdinfoParam param) {
		ActionController.postDate(activity, SDS_COMMON_GET_APP_VERSION.class, param, new VersionListener(activity));
	}

	/**
	 * This is an inner, non-static class, so it reaches the controller's activity field. The
	 * constructor argument only goes to the base listener.
	 */
	private class IndexPicListener extends BaseResultListener {

		public IndexPicListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onSuccess(Object result) {
			// The cast expects a CIndexPicListResult from the index-picture request; any other
			// result type throws ClassCastException here.
			activity.showResult((CIndexPicListResult) result);
			super.onSuccess(result);
		}
	}

	private class VersionListener extends BaseResultListener {

		public VersionListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onSuccess(Object result) {
			// The activity sees the version result before the base listener's onSuccess runs.
			activity.showVersionResult((CAppVersionResult) result);
			super.onSuccess(result);
		}
	}
}
