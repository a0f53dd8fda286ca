/*
 * Posts training list requests under SDS_TRAIN_GET_TRAIN_LIST and reports back to
 * TrainMainActivity. getDate stores its first flag in a field that the listener reads when the
 * request starts. On both failure and success the listener calls stopLoad; success also closes the
 * dialog and hands the CTrainListResult to showResult.
 */
package com.privania.xiaodongandroid.train.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_TRAIN_GET_TRAIN_LIST;
import com.privania.xiaodongandroid.train.TrainMainActivity;

import privania.vo.base.train.CTrainListResult;
import privania.vo.base.train.CTrainParam;

/**
 * Loads one page of training courses for TrainMainActivity.
 */
public class TrainMainController {

	/** Only the first load shows the progress dialog; the list's own indicator shows the others. */
	private boolean first;
	private TrainMainActivity activity;

	public TrainMainController(TrainMainActivity activity) {
		this.activity = activity;
	}

	public void getDate(CTrainParam param, boolean first) {
		// This is a shared field, not one per request: a second getDate before the first request
		// starts overwrites the flag the earlier listener reads.
		this.first = first;
		ActionController.postDate(activity, SDS_TRAIN_GET_TRAIN_LIST.class, param, new TrainListListener(activity));
	}

	private class TrainListListener extends BaseResultListener {

		public TrainListListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			if (first) {
				activity.showProgressDialog(false);
			}
			super.onStart();
		}

		@Override
		public void onFailure(String result) {
			activity.stopLoad();
			super.onFailure(result);
		}

		@Override
		public void onSuccess(Object result) {
			// Called even when no dialog was opened for this load.
			activity.removeProgressDialog();
			activity.stopLoad();
			activity.showResult((CTrainListResult) result);
			super.onSuccess(result);
		}
	}
}
