/*
 * Loads the same blob data as CompetitionOtherController but delivers it to
 * CompetitionScheduleActivity. getDate posts the CXMatchBlobsParam under
 * XIAODONG_SDS_GET_MACTHBLOBSDATA with a CMatchListener. The listener shows the progress dialog on
 * start and removes it when the request fails or succeeds.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionScheduleActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_MACTHBLOBSDATA;

import privania.vo.base.match.CXMatchBlobsParam;
import privania.vo.base.match.CXMatchBlobsResult;

public class CompetitionScheduleController {

    private CompetitionScheduleActivity activity;

    public CompetitionScheduleController(CompetitionScheduleActivity activity){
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
            super.onFailure(result);
            activity.removeProgressDialog();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            // The reply is cast to CXMatchBlobsResult for showResult. Because the dialog is
            // removed first, a reply of another type throws ClassCastException only after the
            // dialog is gone, and super.onSuccess is then never reached.
            activity.showResult((CXMatchBlobsResult)result);
            super.onSuccess(result);
        }
    }

}
