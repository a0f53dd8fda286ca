package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PLAY_APPLYS;
import com.privania.xiaodongandroid.manager.SDS_DELETE_PLAY_REPLY;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_GET_PLAY_LIST;
import com.privania.xiaodongandroid.manager.SDS_PLAY_CANCEL_REPLAY;
import com.privania.xiaodongandroid.personcenter.ApplySponsorPlayActivity;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPlayListResult;
import privania.vo.base.play.CPlayApplyParam;
import privania.vo.base.play.CPlayParam;
import privania.vo.base.play.CPlayReplyParam;

/**
 * Drives the requests behind ApplySponsorPlayActivity through ActionController. It loads the
 * user's play list, deletes a published play, deletes a reply and cancels a reply. Each request
 * has its own listener that shows a progress dialog on start and removes it on success. The
 * listener then casts the reply and passes it to the matching show method. Deleting a published
 * play and deleting a reply both take a CPlayApplyParam and differ only in the action class
 * posted.
 */
public class MyPlayApplyController {

    /**
     * The single activity that receives every callback from the four listeners.
     */
    private ApplySponsorPlayActivity activity;

    public MyPlayApplyController(ApplySponsorPlayActivity activity) {
        this.activity = activity;
    }

    //获取我所有的发布与应战
    public void getData(CPlayParam param) {
        // The list arrives at the activity's showResult as a CPlayListResult.
        ActionController.postDate(activity, SDS_PERSONAL_GET_PLAY_LIST.class, param, new FireMessageListener(activity));
    }

    //删除发布战的接口
    public void getDelApplyData(CPlayApplyParam param) {
        // Uses the SDS_DELETE_PLAY_APPLYS action, and the outcome goes to showDelResult.
        ActionController.postDate(activity, SDS_DELETE_PLAY_APPLYS.class, param, new DeletePlayListener(activity));
    }

    //删除应战的接口
    public void getDelReplyData(CPlayApplyParam param) {
        // Takes the same parameter type as getDelApplyData but posts SDS_DELETE_PLAY_REPLY, and
        // the outcome goes to showDelReplyResult.
        ActionController.postDate(activity, SDS_DELETE_PLAY_REPLY.class, param, new DeleteReplayListener(activity));
    }

    //删除挑战
    public void cancelReplayData(CPlayReplyParam cPlayReplyParam) {
        // This is the only request here that takes a CPlayReplyParam, and its outcome goes to
        // showCancelReply.
        ActionController.postDate(activity, SDS_PLAY_CANCEL_REPLAY.class, cPlayReplyParam, new DeleteChallegeListener(activity));
    }

    //删除挑战
    private class DeleteChallegeListener extends BaseResultListener {
        /**
         * Listener for the cancel request, bound to the outer activity field.
         */
        public DeleteChallegeListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            // The dialog is removed before the result is shown, so the activity's response runs
            // with the dialog already gone.
            activity.removeProgressDialog();
            CBaseResult cBaseResult = (CBaseResult) result;
            activity.showCancelReply(cBaseResult);
            super.onSuccess(result);
        }
    }

    //删除发布战
    private class DeletePlayListener extends BaseResultListener {
        public DeletePlayListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            // The payload must be a CBaseResult, or the cast throws ClassCastException.
            CBaseResult cBaseResult = (CBaseResult) result;
            activity.showDelResult(cBaseResult);
            super.onSuccess(result);
        }
    }

    //删除应战
    private class DeleteReplayListener extends BaseResultListener {
        public DeleteReplayListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            // Uses the same cast and the same order as the other delete listeners, and reports
            // through showDelReplyResult instead.
            CBaseResult cBaseResult = (CBaseResult) result;
            activity.showDelReplyResult(cBaseResult);
            super.onSuccess(result);
        }
    }

    /**
     * Listener for the play-list request.
     */
    private class FireMessageListener extends BaseResultListener {

        public FireMessageListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {

            activity.removeProgressDialog();
            // The payload must be a CPlayListResult, or the cast throws ClassCastException.
            CPlayListResult cPlayListResult = (CPlayListResult) result;
            activity.showResult(cPlayListResult);

            super.onSuccess(result);
        }
    }
}
