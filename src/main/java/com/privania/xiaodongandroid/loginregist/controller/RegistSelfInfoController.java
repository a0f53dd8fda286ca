/*
 * Submits the user's own details during registration and passes the server's reply to the screen.
 * getDate posts a CRegistParam through ActionController.postDate. RegistListener opens a progress
 * dialog on start. On success it closes the dialog and gives the CBaseResult to showResult, and
 * only then does the base listener's handling run.
 */
package com.privania.xiaodongandroid.loginregist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.loginregist.RegistSelfInfoActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_LOGIN_REGIST_MAIN;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CRegistParam;

public class RegistSelfInfoController {

    private RegistSelfInfoActivity activity;

    public RegistSelfInfoController(RegistSelfInfoActivity activity) {
        this.activity = activity;
    }

    public void getDate(CRegistParam registParam) {
        ActionController.postDate(activity, XIAODONG_SDS_LOGIN_REGIST_MAIN.class,registParam , new RegistListener(activity));
    }


    private class RegistListener extends BaseResultListener {
        public RegistListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // Passes false, as the login and password screens do. Only the mobile registration
            // listeners pass true.
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            // Closed before the result is shown, so showResult runs with no dialog on screen.
            activity.removeProgressDialog();
            CBaseResult cBaseResult = (CBaseResult) object;
            activity.showResult(cBaseResult);
            super.onSuccess(object);
        }
    }
}
