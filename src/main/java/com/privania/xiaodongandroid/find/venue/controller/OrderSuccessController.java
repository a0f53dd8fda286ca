/*
 * Fetches the order-submit-success data for an ID and shows it on OrderSuccessActivity. getData
 * posts the CBaseStringIDParam through ActionController.postDate with SDS_GET_ORDER_SUBMIT_SUCCESS
 * and a new OrderSuccessListener. The listener's onStart shows a progress dialog, and its
 * onSuccess removes the dialog before handing the result to showCodeResult.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.OrderSuccessActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_ORDER_SUBMIT_SUCCESS;

import privania.vo.base.CBaseStringIDParam;
import privania.vo.base.order.COrderCodeResult;

public class OrderSuccessController {
	private OrderSuccessActivity activity;

	public OrderSuccessController(OrderSuccessActivity activity){
		this.activity=activity;
	}



	public void getData(CBaseStringIDParam param) {
		ActionController.postDate(activity, SDS_GET_ORDER_SUBMIT_SUCCESS.class, param, new OrderSuccessListener(activity));
	}



	private class OrderSuccessListener  extends BaseResultListener {

		public OrderSuccessListener(XiaoDongBaseActivity baseFragment) {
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
			// The cast assumes the request yields a COrderCodeResult; any other type throws
			// ClassCastException after the dialog is already gone.
			COrderCodeResult data = (COrderCodeResult) result;
			activity.showCodeResult(data);
			super.onSuccess(result);
		}
	}

}
