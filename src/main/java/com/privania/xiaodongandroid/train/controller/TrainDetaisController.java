/*
 * Posts a CTrainParam under SDS_TRAIN_GET_TRAIN_DETAIL through ActionController. The private
 * listener opens the progress dialog when the request starts, and on success closes it and passes
 * the CTrainResult to the activity's showResult.
 */
package com.privania.xiaodongandroid.train.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_TRAIN_GET_TRAIN_DETAIL;
import com.privania.xiaodongandroid.train.TrainDetaisActivity;

import privania.vo.base.train.CTrainParam;
import privania.vo.base.train.CTrainResult;

/**
 * Loads one training course, with its pictures, for TrainDetaisActivity.
 */
public class TrainDetaisController {

	private TrainDetaisActivity activity;

	public TrainDetaisController(TrainDetaisActivity activity) {
		this.activity = activity;
	}

	public void getDate(CTrainParam param) {
		ActionController.postDate(activity, SDS_TRAIN_GET_TRAIN_DETAIL.class, param, new TrainDetailListener(activity));
	}

	private class TrainDetailListener extends BaseResultListener {

		public TrainDetailListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The dialog is closed before showResult runs. With no onFailure override, failures go
			// only to the base listener.
			activity.removeProgressDialog();
			activity.showResult((CTrainResult) result);
			super.onSuccess(result);
		}
	}
}
