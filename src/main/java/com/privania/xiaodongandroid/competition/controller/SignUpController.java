/*
 * Sends three sign-up requests for the individual application screen: loading sign-up details,
 * submitting a sign-up and updating an existing one. Every listener calls showProgressDialog on
 * start and removes the dialog on success. It then casts the reply to the type its request returns
 * and passes it to the screen. The first two requests go to showResult overloads and the update
 * goes to showUpResultUpdate. Dialog removal appears only in onSuccess, so on failure closing it
 * is left to BaseResultListener.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.apply.OneApplActivity;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_TOSIGNUP;
import com.privania.xiaodongandroid.manager.SDS_MATCH_GET_MATCH_TOSIGN_INFO;
import com.privania.xiaodongandroid.manager.SDS_UPDATE_MACTH_SIGNUP;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CMatchToSignupResult;
import privania.vo.base.order.COrderMatchSignUpResult;
import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderResult;

public class SignUpController {
    private OneApplActivity activity;

    public SignUpController(OneApplActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取报名详细信息
     * */
    public void  getDate(CMatchParam cmatchParam) {
        ActionController.postDate(activity,SDS_MATCH_GET_MATCH_TOSIGNUP.class,cmatchParam,new CSignUpListener(activity));
    }

    /**
     * 提交报名
     * */
    public void  matchSignUp(COrderParam orderparam) {
        // Uses the same request class as OrderSubmitController.MatchSignUp, but this listener
        // reads the reply as COrderMatchSignUpResult and not COrderResult.
        ActionController.postDate(activity,SDS_MATCH_GET_MATCH_TOSIGN_INFO.class,orderparam,new CSignUplListener(activity));
    }
    /**
     * 修改报名
     * */
    public void  updateMatchSignUp(COrderParam orderparam) {
        // Sends an edit of an existing sign-up; its result goes to showUpResultUpdate, not
        // showResult.
        ActionController.postDate(activity,SDS_UPDATE_MACTH_SIGNUP.class,orderparam,new updateCSignUplListener(activity));
    }
    private class CSignUpListener extends BaseResultListener {

        public CSignUpListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onSuccess(Object resultone) {
            // The dialog is removed before the cast, so it closes even if the cast then throws.
            activity.removeProgressDialog();
            CMatchToSignupResult result = (CMatchToSignupResult) resultone;
            activity.showResult(result);
            // The base listener receives the same reference as resultone, now typed as
            // CMatchToSignupResult.
            super.onSuccess(result);
        }
    }

    private class CSignUplListener extends BaseResultListener {

        public CSignUplListener(XiaoDongBaseActivity baseFragment) {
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
            // Throws ClassCastException if the reply is not a COrderMatchSignUpResult.
            COrderMatchSignUpResult oResult = (COrderMatchSignUpResult) result;
            activity.showResult(oResult);
            super.onSuccess(result);
        }

    }
    private class updateCSignUplListener extends BaseResultListener {

        public updateCSignUplListener(XiaoDongBaseActivity baseFragment) {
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
            // Throws ClassCastException if the reply is not a COrderResult.
            COrderResult oResult = (COrderResult) result;
            activity.showUpResultUpdate(oResult);
            super.onSuccess(result);
        }

    }
}
