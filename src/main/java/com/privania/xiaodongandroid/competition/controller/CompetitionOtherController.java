/*
 * Loads a match's blob data for CompetitionOtherInfoActivity. getDate posts the CXMatchBlobsParam
 * under XIAODONG_SDS_GET_MACTHBLOBSDATA with a CMatchListener. The listener shows the progress
 * dialog on start, removes it on failure or success, and on success hands the CXMatchBlobsResult
 * to showResult. CompetitionScheduleController sends the same request to a different activity.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionOtherInfoActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_MACTHBLOBSDATA;

import privania.vo.base.match.CXMatchBlobsParam;
import privania.vo.base.match.CXMatchBlobsResult;

public class CompetitionOtherController {

    private CompetitionOtherInfoActivity activity;

    public CompetitionOtherController(CompetitionOtherInfoActivity activity) {
        this.activity = activity;
    }

    public void getDate(CXMatchBlobsParam param){
        ActionController.postDate(activity, XIAODONG_SDS_GET_MACTHBLOBSDATA.class, param, new CMatchListener(activity));
    }

    private class CMatchListener extends BaseResultListener {
        public CMatchListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onFailure(String result) {
            // super.onFailure runs before the dialog is removed, as in the schedule and
            // apply-details controllers. The other controllers remove the dialog first.
            super.onFailure(result);
            activity.removeProgressDialog();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            activity.showResult((CXMatchBlobsResult)result);

            super.onSuccess(result);
        }
    }

}
