/*
 * Sends two requests for the activity held here and routes each reply back to it. getDate posts a
 * CFindMainParam through SDS_GET_TIME_ABOUT_ME_NUMBER, and getTimeFristDate posts a CTimeMainParam
 * through SDS_GET_TIME_MESSAGES. Each request gets its own listener. The listener shows the
 * activity's progress dialog when the request starts, removes it on success, then casts the reply
 * and passes it to showResult or showFristResult. The only state the two paths share is the
 * activity set in the constructor.
 */
package com.privania.xiaodongandroid.find.time.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.FindMainActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_TIME_ABOUT_ME_NUMBER;
import com.privania.xiaodongandroid.manager.SDS_GET_TIME_MESSAGES;

import privania.vo.base.find.CFindMainParam;
import privania.vo.base.find.CFindMainResult;
import privania.vo.base.find.time.CTimeListResult;
import privania.vo.base.find.time.CTimeMainParam;

public class TimeAboutMeNumberController {
    /**
     * Set once in the constructor and passed to ActionController.postDate; both inner listeners
     * also read it through the enclosing instance.
     */
    private FindMainActivity activity;

    public TimeAboutMeNumberController(FindMainActivity activity) {
        this.activity = activity;
    }

//获取与我相关的消息数目
    public void getDate(CFindMainParam param) {
        ActionController.postDate(activity, SDS_GET_TIME_ABOUT_ME_NUMBER.class,
                param, new AddFriendsListener(activity));
    }
//获取第一条消息
    public void getTimeFristDate(CTimeMainParam param) {
        // Posts through the same manager class as TimeMainController.getDate, but the reply goes
        // to showFristResult rather than to a list handler.
        ActionController.postDate(activity, SDS_GET_TIME_MESSAGES.class,
                param, new getTimeFristListener(activity));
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
            // The cast assumes the SDS_GET_TIME_ABOUT_ME_NUMBER reply is a CFindMainResult; any
            // other type throws ClassCastException before showResult is reached.
            CFindMainResult cFriendListResult = (CFindMainResult) object;
            activity.showResult(cFriendListResult);
            super.onSuccess(object);
        }
    }
    private class getTimeFristListener extends BaseResultListener {

        public getTimeFristListener(XiaoDongBaseActivity baseFragment) {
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
            activity.showFristResult(cFriendListResult);

            super.onSuccess(object);
        }
    }
}
