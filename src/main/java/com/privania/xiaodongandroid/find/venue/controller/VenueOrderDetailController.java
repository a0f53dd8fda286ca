/*
 * Fetches a venue order's detail for OrderDetailsActivity. getOrderDetail posts the CVenuesParam
 * with SDS_GET_VENUE_ORDER_DETAIL through ActionController.postDate and a new
 * VenueOrderDetailListener. The listener shows a progress dialog when the request starts; on
 * success it removes the dialog and hands the CVenuesOrderDetailResult to showResult.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_GET_VENUE_ORDER_DETAIL;
import com.privania.xiaodongandroid.personcenter.OrderDetailsActivity;

import privania.vo.base.venues.CVenuesOrderDetailResult;
import privania.vo.base.venues.CVenuesParam;

public class VenueOrderDetailController {
	private OrderDetailsActivity activity;

	public VenueOrderDetailController(OrderDetailsActivity activity){
		this.activity=activity;
	}

	public void getOrderDetail(CVenuesParam param) {
		ActionController.postDate(activity, SDS_GET_VENUE_ORDER_DETAIL.class, param, new VenueOrderDetailListener(activity));
	}


	private class VenueOrderDetailListener extends BaseResultListener {

		public VenueOrderDetailListener(XiaoDongBaseActivity baseFragment) {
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
			CVenuesOrderDetailResult data = (CVenuesOrderDetailResult) result;
			activity.showResult(data);
			// The base listener's own success handling runs only after the activity has been given
			// the data.
			super.onSuccess(result);
		}
	}
}
