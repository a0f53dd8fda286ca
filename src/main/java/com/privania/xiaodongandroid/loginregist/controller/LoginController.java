/*
 * Sends a login check to the server and applies the answer to the login screen. getDate posts the
 * parameters through ActionController.postDate with a LoginListener. That listener shows a
 * progress dialog on start. On success it either records the login in StaticConstant and hands the
 * result to the activity, or opens a LoginDialog when the status flag is false.
 */
package com.privania.xiaodongandroid.loginregist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.manager.SDS_LOGIN_LOGINCHECK;
import com.privania.xiaodongandroid.newdialog.LoginDialog;

import privania.vo.base.account.CLoginParam;
import privania.vo.base.account.CLoginResult;

public class LoginController {
    private LoginActivity activity;

    public LoginController(LoginActivity activity) {
        this.activity = activity;
    }

    public void getDate(CLoginParam loginParm) {
        ActionController.postDate(activity, SDS_LOGIN_LOGINCHECK.class,loginParm , new LoginListener(activity));
    }

    private class LoginListener extends BaseResultListener {
        public LoginListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // Passes false here. The dialog is closed again at the top of onSuccess, before either
            // branch runs.
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            activity.removeProgressDialog();
            CLoginResult cLoginResult = (CLoginResult) object;
            // Unlike registration, the outcome here is read from the status flag, not from the
            // info text.
            if (cLoginResult.isStatus()) {
                activity.showToast(cLoginResult.getInfo());
                // Both the whole result and the user id go into static fields so other screens can
                // read them later. This requires getData() and getUser() to be non-null whenever
                // status is true.
                StaticConstant.cLoginResult = cLoginResult;
                StaticConstant.USER_ID = cLoginResult.getData().getUser().getUserId();
                activity.showResut(cLoginResult);
            } else {
                // A rejected login opens this dialog instead of showing the server's info text.
                LoginDialog dialog = new LoginDialog(activity);
                dialog.show();
            }
            super.onSuccess(cLoginResult);
        }
    }
}
