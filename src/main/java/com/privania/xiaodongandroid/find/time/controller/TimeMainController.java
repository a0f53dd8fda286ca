/*
 * Serves a TimeMainActivity with four requests, each posting a CTimeMainParam with its own
 * listener. getDate loads messages, zanORPLDate and delZanDate post through the add and delete
 * PLORZAN manager classes, and delMessageDate deletes a message. Every listener shows the
 * activity's progress dialog on start and removes it on success. Only the list reply passes data
 * to the activity. The two PLORZAN replies produce toasts, and the delete reply produces a toast
 * plus showDelMessage with the value held in num. That field is the only state a request method
 * shares with a listener.
 */
package com.privania.xiaodongandroid.find.time.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.time.TimeMainActivity;
import com.privania.xiaodongandroid.manager.SDS_ADD_TIME_MESSAGE_PLORZAN;
import com.privania.xiaodongandroid.manager.SDS_DEL_TIME_MESSAGE;
import com.privania.xiaodongandroid.manager.SDS_DEL_TIME_MESSAGE_PLORZAN;
import com.privania.xiaodongandroid.manager.SDS_GET_TIME_MESSAGES;

import privania.vo.base.find.time.CTimeListResult;
import privania.vo.base.find.time.CTimeMainParam;

public class TimeMainController {
    private TimeMainActivity activity;

    public TimeMainController(TimeMainActivity activity) {
        this.activity = activity;
    }

    public void getDate(CTimeMainParam param) {
        ActionController.postDate(activity, SDS_GET_TIME_MESSAGES.class,
                param, new AddFriendsListener(activity));
    }
    public void zanORPLDate(CTimeMainParam param) {
        ActionController.postDate(activity, SDS_ADD_TIME_MESSAGE_PLORZAN.class,
                param, new ZanORPLListener(activity));
    }
    public void delZanDate(CTimeMainParam param) {
        ActionController.postDate(activity, SDS_DEL_TIME_MESSAGE_PLORZAN.class,
                param, new DelZanListener(activity));
    }
    /**
     * Written by delMessageDate and read by delMessageListener.onSuccess when the reply arrives,
     * not captured when the request is made. A reply arriving after a second delMessageDate call
     * reports that second call's value.
     */
    private int num;
    public void delMessageDate(CTimeMainParam param, int num) {
        ActionController.postDate(activity, SDS_DEL_TIME_MESSAGE.class,
                param, new delMessageListener(activity));
        // Stored after postDate returns, so the listener sees this value only if its onSuccess
        // runs after this line.
        this.num = num;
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

            CTimeListResult cFriendListResult = (CTimeListResult) object;
            activity.showResult(cFriendListResult);
            super.onSuccess(object);
        }
    }
    private class ZanORPLListener extends BaseResultListener {

        public ZanORPLListener(XiaoDongBaseActivity baseFragment) {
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
            // The reply object is ignored; success leads only to the toast, without passing
            // anything to the activity's list.
            activity.showToast("赞成功");
            super.onSuccess(object);
        }
    }
    private class DelZanListener extends BaseResultListener {

        public DelZanListener(XiaoDongBaseActivity baseFragment) {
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
            activity.showToast("取消赞成功");
            super.onSuccess(object);
        }
    }
    private class delMessageListener extends BaseResultListener {

        public delMessageListener(XiaoDongBaseActivity baseFragment) {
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
            activity.showToast("删除时光机成功");
            activity.showDelMessage(num);
            super.onSuccess(object);
        }
    }
}
