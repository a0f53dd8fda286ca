/*
 * Posts a CTimeNewsParam through SDS_GET_TIME_ABOUT_ME for a MessageActivity. The listener shows
 * the progress dialog on start, removes it on success and forwards the reply, cast to
 * CTimeNewsReuslt, to showResult.
 */
package com.privania.xiaodongandroid.find.time.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.time.MessageActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_TIME_ABOUT_ME;

import privania.vo.base.find.time.CTimeNewsParam;
import privania.vo.base.find.time.CTimeNewsReuslt;

public class TimeNewsAboutMeController {
    private MessageActivity activity;

    public TimeNewsAboutMeController(MessageActivity activity) {
        this.activity = activity;
    }

    public void getDate(CTimeNewsParam param) {
        ActionController.postDate(activity, SDS_GET_TIME_ABOUT_ME.class,
                param, new AddFriendsListener(activity));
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
            // The reply must be a CTimeNewsReuslt; a different type throws ClassCastException, and
            // showResult is skipped.
            CTimeNewsReuslt cFriendListResult = (CTimeNewsReuslt) object;
            activity.showResult(cFriendListResult);
            super.onSuccess(object);
        }
    }
}
