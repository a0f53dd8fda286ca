/*
 * Drives the order screen of OrderManagerActivity with two requests through ActionController.
 * getDate loads the order list under SDS_PERSONAL_GET_ORDER_LIST, and getDeleteVenueOrder sends a
 * delete under SDS_DELETE_MANAGER_VENUE_ORDER with a string id parameter. Each call gets its own
 * private listener; the list listener brackets the request with the progress dialog and passes the
 * COrderListResult to showResult.
 */
package com.privania.xiaodongandroid.personcenter.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_DELETE_MANAGER_VENUE_ORDER;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_ORDER_LIST;
import com.privania.xiaodongandroid.personcenter.OrderManagerActivity;

import privania.vo.base.CBaseStringIDParam;
import privania.vo.base.order.COrderListResult;
import privania.vo.base.personal.CPersonalOrderParam;

/**
 * 订单管理：我的订单、删除订单
 */
public class OrderManagerController {

	private OrderManagerActivity activity;

	public OrderManagerController(OrderManagerActivity activity) {
		this.activity = activity;
	}

	public void getDate(CPersonalOrderParam param) {
		ActionController.postDate(activity, SDS_PERSONAL_GET_ORDER_LIST.class, param,
				new OrderListListener(activity));
	}

	public void getDeleteVenueOrder(CBaseStringIDParam param) {
		ActionController.postDate(activity, SDS_DELETE_MANAGER_VENUE_ORDER.class, param,
				new DeleteListener(activity));
	}

	private class OrderListListener extends BaseResultListener {

		public OrderListListener(XiaoDongBaseActivity baseFragment) {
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
			activity.showResult((COrderListResult) result);
			super.onSuccess(result);
		}
	}

	private class DeleteListener extends BaseResultListener {

		public DeleteListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		/**
		 * Success only shows a toast; this listener neither reloads the list nor touches the
		 * progress dialog, so any refresh after a delete is up to the activity.
		 */
		@Override
		public void onSuccess(Object result) {
			activity.showToast("删除订单成功");
			super.onSuccess(result);
		}
	}
}
