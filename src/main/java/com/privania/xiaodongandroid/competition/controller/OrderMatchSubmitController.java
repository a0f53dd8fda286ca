/*
 * Sends a payment request for CompetitionApplyDetailsActivity by posting a CPersonalOrderParam to
 * SDS_UNION_TO_PAY through ActionController.postDate, with a PayListener reacting to the call.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.apply.CompetitionApplyDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_UNION_TO_PAY;

import privania.vo.base.order.COrderResult;
import privania.vo.base.personal.CPersonalOrderParam;

public class OrderMatchSubmitController {
	private CompetitionApplyDetailsActivity activity;
	public OrderMatchSubmitController(CompetitionApplyDetailsActivity competitionApplyDetailsActivity){
		this.activity=competitionApplyDetailsActivity;
	}
	public void toPay(CPersonalOrderParam params){
		// A new PayListener per call, built on the same activity that postDate receives.
		ActionController.postDate(activity, SDS_UNION_TO_PAY.class,params, new PayListener(activity));
	}
	private class PayListener extends BaseResultListener{

		public PayListener(XiaoDongBaseActivity activity) {
			super(activity);
		}

		@Override
		public void onStart() {
			// Passes false to showProgressDialog, whereas the MatchDetailsController and
			// MacthTeamSignController listeners pass true.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			// The cast serves only as a type check: the value is unused, and a response of another
			// type throws ClassCastException before super.onSuccess.
			COrderResult result1=(COrderResult) result;
			super.onSuccess(result);
		}
	}
}
