/*
 * Sends a payment request for a personal order and hands the server's order result back to
 * OrderSubmitActivity. toPay picks one of three SDS_ request classes from an int code and posts
 * the param through ActionController.postDate with a fresh PayListener. The listener shows a
 * progress dialog when the request starts; on success it removes the dialog and passes the cast
 * COrderResult to showPayResult.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.OrderSubmitActivity;
import com.privania.xiaodongandroid.manager.SDS_UNION_TO_PAY;
import com.privania.xiaodongandroid.manager.SDS_UNION_TO_WEI_PAY;
import com.privania.xiaodongandroid.manager.SDS_UNION_TO_ZHIFUBAO_PAY;

import privania.vo.base.order.COrderResult;
import privania.vo.base.personal.CPersonalOrderParam;

public class OrderSubmitController {
	private OrderSubmitActivity activity;

	public OrderSubmitController(OrderSubmitActivity activity){
		this.activity=activity;
	}

	/**
	 * Codes 1, 2 and 3 select SDS_UNION_TO_ZHIFUBAO_PAY, SDS_UNION_TO_PAY and
	 * SDS_UNION_TO_WEI_PAY; any other value posts nothing and shows no dialog.
	 */
	public void toPay(CPersonalOrderParam param, int type) {
		if (type == 1) {
			ActionController.postDate(activity, SDS_UNION_TO_ZHIFUBAO_PAY.class, param, new PayListener(activity));
		}else if(type==2){
			ActionController.postDate(activity, SDS_UNION_TO_PAY.class, param, new PayListener(activity));
		}else if(type==3){
			ActionController.postDate(activity, SDS_UNION_TO_WEI_PAY.class, param, new PayListener(activity));
		}
	}

	private class PayListener extends BaseResultListener {

		public PayListener(XiaoDongBaseActivity baseFragment) {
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
			COrderResult data = (COrderResult) result;
			activity.showPayResult(data);
			super.onSuccess(result);
		}
	}
}
