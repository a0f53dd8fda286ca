/*
 * Sends an interaction on a match comment and hands the server's reply to
 * CompetitionCommentActivity. addInteract posts the CXMatchCommentAgreeParam under
 * XIAODONG_SDS_INTERACT. The addInteractLis callbacks show the activity's progress dialog on start
 * and remove it on failure as well as on success.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionCommentActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_INTERACT;

import privania.vo.base.match.CXMatchCommentAgreeParam;
import privania.vo.base.match.CXMatchCommentResult;

public class CompetitionCommentController {

    private CompetitionCommentActivity activity;

    public CompetitionCommentController(CompetitionCommentActivity activity) {
        this.activity = activity;
    }

    public void addInteract(CXMatchCommentAgreeParam param){
        ActionController.postDate(activity, XIAODONG_SDS_INTERACT.class, param, new addInteractLis(activity));
    }

    private class addInteractLis extends BaseResultListener {
        public addInteractLis(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            activity.removeProgressDialog();
            super.onFailure(result);
        }

        @Override
        public void onSuccess(Object result1) {
            activity.removeProgressDialog();
            // CompetitionDetailsController's addInteract drops this request's reply, but here the
            // reply is cast to CXMatchCommentResult and passed on. The dialog is removed before
            // the cast, so a reply of another type leaves no dialog behind when the
            // ClassCastException is thrown.
            activity.showInteract((CXMatchCommentResult) result1);
            super.onSuccess(result1);
        }
    }

}
