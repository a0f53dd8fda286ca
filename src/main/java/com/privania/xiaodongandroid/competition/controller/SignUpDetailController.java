/*
 * Fetches the details of a match sign-up order for SignUpDetailsActivity. matchSignUpDetail posts
 * the COrderParam, and the listener calls showProgressDialog at start. On success it removes the
 * dialog, casts the reply to COrderSignUpResult and passes it to showResult before the base
 * listener's success handling. On failure, the progress dialog is left to BaseResultListener.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.SignUpDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_SIGNUP_DETAIL;

import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderSignUpResult;

public class SignUpDetailController {
    private SignUpDetailsActivity activity;

    public SignUpDetailController(SignUpDetailsActivity activity) {
        this.activity = activity;
    }

    public void matchSignUpDetail(COrderParam orderparam) {
        ActionController.postDate(activity, SDS_GET_SIGNUP_DETAIL.class, orderparam, new CSignUpOrderDetaillListener(activity));
    }

    private class CSignUpOrderDetaillListener extends BaseResultListener {

            public CSignUpOrderDetaillListener(XiaoDongBaseActivity baseFragment) {
                super(baseFragment);
            }

            @Override
            public void onStart() {
                activity.showProgressDialog(true);
                super.onStart();
            }

            @Override
            public void onSuccess(Object result) {
                activity.removeProgressDialog();
                // Throws ClassCastException if the reply is any type other than
                // COrderSignUpResult.
                COrderSignUpResult oResult = (COrderSignUpResult) result;
                activity.showResult(oResult);
                super.onSuccess(result);
            }

    }
}
