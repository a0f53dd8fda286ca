/*
 * Sends order requests for the order-submit screen through ActionController.postDate and routes
 * each reply back to that same screen. Each public method picks a request class, passes the
 * caller's COrderParam, and attaches its own listener. Both listeners call showProgressDialog when
 * the call starts. On success, both cast the reply to COrderResult and hand it to showPay before
 * the base listener's own success handling runs.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.ActivityOrderSubmit;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_TOSIGN_INFO;
import com.privania.xiaodongandroid.manager.SDS_VENUES_PAY_VENUES_PACKAGE;

import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderResult;

/**
 *支付相关方法
 */
public class OrderSubmitController {
    private ActivityOrderSubmit activity;

    public OrderSubmitController(ActivityOrderSubmit activity) {
        this.activity = activity;
    }

    /**
     * Posts a match sign-up order; the reply goes through CSubmitMathListener to showPay.
     */
    public void MatchSignUp(COrderParam param){
        ActionController.postDate(activity, SDS_MATCH_GET_MATCH_TOSIGN_INFO.class, param, new CSubmitMathListener(activity));
    }
    /**
     * 获取套餐支付详情
     */
    public void getPackageDate(COrderParam oderparam) {
        // Posts a venue package payment order; the reply goes through CPackageSubmitListener to
        // showPay.
        ActionController.postDate(activity, SDS_VENUES_PAY_VENUES_PACKAGE.class, oderparam, new CPackageSubmitListener(activity));
    }

    private class CPackageSubmitListener extends BaseResultListener {

        public CPackageSubmitListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            // The cast throws ClassCastException if the reply is any type other than COrderResult.
            COrderResult oResult = (COrderResult) result;
            activity.showPay(oResult);
            super.onSuccess(result);
        }

    }

    /**
     * Behaves the same as CPackageSubmitListener; only the request it is attached to differs.
     */
    private class CSubmitMathListener extends BaseResultListener {

        public CSubmitMathListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            COrderResult oResult = (COrderResult) result;
            activity.showPay(oResult);
            super.onSuccess(result);
        }

    }
}
