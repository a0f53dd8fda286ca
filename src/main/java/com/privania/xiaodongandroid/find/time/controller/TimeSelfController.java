/*
 * Fetches messages for a TimeMachineActivity. getDate posts a CTimeMainParam through
 * SDS_GET_TIME_MESSAGE_USER, and the listener shows the progress dialog on start. On success it
 * removes the dialog and passes the reply, cast to CTimeListResult, to showResult.
 */
package com.privania.xiaodongandroid.find.time.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.time.TimeMachineActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_TIME_MESSAGE_USER;

import privania.vo.base.find.time.CTimeListResult;
import privania.vo.base.find.time.CTimeMainParam;

public class TimeSelfController {
    private TimeMachineActivity activity;

    public TimeSelfController(TimeMachineActivity activity) {
        this.activity = activity;
    }

    public void getDate(CTimeMainParam param) {
        // Takes the same CTimeMainParam and CTimeListResult types as TimeMainController.getDate,
        // but posts through SDS_GET_TIME_MESSAGE_USER and reports to a TimeMachineActivity.
        ActionController.postDate(activity, SDS_GET_TIME_MESSAGE_USER.class,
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
            CTimeListResult cFriendListResult = (CTimeListResult) object;
            activity.showResult(cFriendListResult);
            super.onSuccess(object);
        }
    }
}
