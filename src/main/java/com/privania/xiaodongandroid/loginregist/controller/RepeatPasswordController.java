/*
 * Sends a new password and shows the server's reply on the repeat-password screen. getDate posts
 * the CRegistParam through ActionController.postDate. RegistListener shows a progress dialog on
 * start and closes it on success. It then hands the CBaseResult to showResult, and only after that
 * does the base listener's own success handling run.
 */
package com.privania.xiaodongandroid.loginregist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.loginregist.findpassword.RepeatPasswordActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_LOGIN_REGIST_REPEAT_PASSWORD;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CRegistParam;

public class RepeatPasswordController {

    private RepeatPasswordActivity activity;

    public RepeatPasswordController(RepeatPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the same parameter type as the self-info step but a different request class.
     */
    public void getDate(CRegistParam registParam) {
        ActionController.postDate(activity, XIAODONG_SDS_LOGIN_REGIST_REPEAT_PASSWORD.class,registParam , new RegistListener(activity));
    }


    private class RegistListener extends BaseResultListener {
        public RegistListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            // Closed first, so showResult runs after the dialog is gone and the base handling runs
            // last.
            activity.removeProgressDialog();
            CBaseResult cResult = (CBaseResult) object;
            activity.showResult(cResult);
            super.onSuccess(object);
        }
    }
}
