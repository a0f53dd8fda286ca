/*
 * Requests sign-up details for a match and shows them on CompetitionApplyDetailsActivity. getDate
 * posts the CMatchParam under the XIAODONG_SDS_GET_SIGNUPINFO request class, paired with a
 * SignUpInfoListener. That listener shows the activity's progress dialog when the request starts
 * and removes it on failure or on success.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.apply.CompetitionApplyDetailsActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_SIGNUPINFO;

import privania.vo.base.match.CMatchParam;
import privania.vo.base.match.CXMatchSignUpDetaResult;

public class CompetitionApplyDetailsContorller {

    private CompetitionApplyDetailsActivity activity;

    public CompetitionApplyDetailsContorller(CompetitionApplyDetailsActivity activity) {
        this.activity = activity;
    }

    public void getDate(CMatchParam param){
        ActionController.postDate(activity, XIAODONG_SDS_GET_SIGNUPINFO.class, param, new SignUpInfoListener(activity));
    }

    private class SignUpInfoListener extends BaseResultListener {
        public SignUpInfoListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            super.onFailure(result);
            activity.removeProgressDialog();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            // The dialog is removed before the cast. So if the result is not a
            // CXMatchSignUpDetaResult and the cast throws ClassCastException, the dialog is
            // already gone.
            activity.showResult((CXMatchSignUpDetaResult)result);
        }
    }



}
