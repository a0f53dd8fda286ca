/*
 * Posts match-details parameters to the share request through ActionController.postDate. Its
 * listener overrides onStart, onFailure and onSuccess, but each override only forwards to
 * BaseResultListener. As a result, the reply reaches no screen code here, and any effect comes
 * from the base listener.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SHARE;

import privania.vo.base.match.CXMatchDetailsParam;

/**
 * 分享
 * */
public class ShareDialogController {
    private XiaoDongBaseActivity activity;

    public ShareDialogController(XiaoDongBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity passed to the constructor serves both as the request's owner and as the
     * listener's base screen.
     */
    public void getData(CXMatchDetailsParam param){
        ActionController.postDate(activity, XIAODONG_SDS_SHARE.class,param,new CMatchListener(activity));
    }


    private class CMatchListener extends BaseResultListener{

        public CMatchListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(String msgs) {
            super.onFailure(msgs);
        }

        @Override
        public void onSuccess(Object result) {
            super.onSuccess(result);
        }
    }
}
