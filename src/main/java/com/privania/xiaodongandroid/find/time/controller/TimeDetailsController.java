/*
 * Drives three requests for a TimeDetailsActivity, each with a CTimeDetailsParam: getDate posts
 * through SDS_GET_TIME_MESSAGE_DETAILS, PLDate through SDS_ADD_TIME_MESSAGE_PLORZAN, and DelPLDate
 * through SDS_DEL_TIME_MESSAGE_PL. Each call pairs its manager class with a new listener. The
 * listener shows the activity's progress dialog on start and removes it on success before
 * reacting. Only the details and PL replies are read; the delete reply is ignored and only a toast
 * follows.
 */
package com.privania.xiaodongandroid.find.time.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.time.TimeDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_ADD_TIME_MESSAGE_PLORZAN;
import com.privania.xiaodongandroid.manager.SDS_DEL_TIME_MESSAGE_PL;
import com.privania.xiaodongandroid.manager.SDS_GET_TIME_MESSAGE_DETAILS;

import privania.vo.base.find.time.CTimeAddNewsResult;
import privania.vo.base.find.time.CTimeDetailsParam;
import privania.vo.base.find.time.CTimeDetailsResult;

public class TimeDetailsController {
    private TimeDetailsActivity activity;

    public TimeDetailsController(TimeDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Replies arrive in AddFriendsListener, which casts them to CTimeDetailsResult and hands them
     * to showResult.
     */
    public void getDate(CTimeDetailsParam param) {
        ActionController.postDate(activity, SDS_GET_TIME_MESSAGE_DETAILS.class,
                param, new AddFriendsListener(activity));
    }

    /**
     * Uses the same manager class as TimeMainController.zanORPLDate. Here the reply is cast to
     * CTimeAddNewsResult and passed to PLResult instead of being only toasted.
     */
    public void PLDate(CTimeDetailsParam param) {
        ActionController.postDate(activity, SDS_ADD_TIME_MESSAGE_PLORZAN.class,
                param, new PLListener(activity));
    }
    public void DelPLDate(CTimeDetailsParam param) {
        ActionController.postDate(activity, SDS_DEL_TIME_MESSAGE_PL.class,
                param, new DelPLListener(activity));
    }

    private class AddFriendsListener extends BaseResultListener {

        public AddFriendsListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            activity.removeProgressDialog();

            CTimeDetailsResult cFriendListResult = (CTimeDetailsResult) object;
            activity.showResult(cFriendListResult);
            super.onSuccess(object);
        }
    }
    private class PLListener extends BaseResultListener {

        public PLListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            activity.removeProgressDialog();

            CTimeAddNewsResult cFriendListResult = (CTimeAddNewsResult) object;
            activity.PLResult(cFriendListResult);
            super.onSuccess(object);
        }
    }
    private class DelPLListener extends BaseResultListener {

        public DelPLListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        /**
         * The reply object is not inspected: success alone triggers the toast, and the activity
         * receives no data from this reply.
         */
        @Override
        public void onSuccess(Object object) {
            activity.removeProgressDialog();
            activity.showToast("删除评论成功");
            super.onSuccess(object);
        }
    }
}
