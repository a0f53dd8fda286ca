/*
 * Submits an order for VenueOrderActivity through one of two requests and shows the outcome.
 * getDate posts the COrderParam with SDS_ADD_VENUES_PACKAGE and SportTypeListener, while
 * getDateplace posts it with SDS_ADD_PLACE_ORDER and placeListener. Both listeners behave the same
 * way. Each shows a progress dialog on start; on success it removes the dialog and sends the
 * COrderSubmitResult to the same showResult.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.VenueOrderActivity;
import com.privania.xiaodongandroid.manager.SDS_ADD_PLACE_ORDER;
import com.privania.xiaodongandroid.manager.SDS_ADD_VENUES_PACKAGE;

import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderSubmitResult;

public class VenueSubmitOrderController {
	private VenueOrderActivity activity;

	public VenueSubmitOrderController(VenueOrderActivity activity){
		this.activity=activity;
	}


	/**
	 * 场馆提交订单
	 */
	public void getDate(COrderParam param) {
		ActionController.postDate(activity, SDS_ADD_VENUES_PACKAGE.class, param, new SportTypeListener(activity));
	}

	/**
	 * 场次提交订单
	 */
	public void getDateplace(COrderParam param){
		ActionController.postDate(activity, SDS_ADD_PLACE_ORDER.class, param, new placeListener(activity));
	}


	private class SportTypeListener  extends BaseResultListener {


		public SportTypeListener(XiaoDongBaseActivity baseFragment) {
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
			COrderSubmitResult data = (COrderSubmitResult) result;
			activity.showResult(data);
			super.onSuccess(result);
		}
	}

	/**
	 * Its body matches SportTypeListener, so showResult cannot tell from the callback which of the
	 * two requests answered.
	 */
	private class placeListener  extends BaseResultListener {
		public placeListener(XiaoDongBaseActivity baseFragment) {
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
			// A result of any type other than COrderSubmitResult throws ClassCastException here,
			// after the dialog has been removed.
			COrderSubmitResult data = (COrderSubmitResult) result;
			activity.showResult(data);
			super.onSuccess(result);
		}
	}
}
