/*
 * Sends a refund request for ApplyReturnMoneyActivity and shows a progress dialog while it runs.
 * ApplyListener is an inner class, so its callbacks reach the same activity through the outer
 * field.
 */
package com.privania.xiaodongandroid.personcenter.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_ORDER_APPLY_RETURN_MONEY;
import com.privania.xiaodongandroid.personcenter.ApplyReturnMoneyActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.CApplyReturnParam;

/**
 * 申请退款
 */
public class ApplyReturnMoneyController {

	private ApplyReturnMoneyActivity activity;

	public ApplyReturnMoneyController(ApplyReturnMoneyActivity activity) {
		this.activity = activity;
	}

	public void applyReturnMoney(CApplyReturnParam param) {
		ActionController.postDate(activity, SDS_ORDER_APPLY_RETURN_MONEY.class, param,
				new ApplyListener(activity));
	}

	private class ApplyListener extends BaseResultListener {

		public ApplyListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// The dialog is shown before the base listener's own start handling runs.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The dialog is closed before the result is handed on, so showResult runs without the
			// progress dialog on screen. The base onSuccess runs last.
			activity.removeProgressDialog();
			activity.showResult((CBaseResult) result);
			super.onSuccess(result);
		}
	}
}
