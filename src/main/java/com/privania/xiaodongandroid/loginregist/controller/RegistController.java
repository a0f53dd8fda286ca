/*
 * Sends the registration screen's requests to the server: sending a message code, checking that
 * code, checking the phone number, and the final mobile registration. Each method pairs a request
 * class with a listener through ActionController.postDate, and every listener reports to the same
 * RegistActivity. On success, the registration listener stores the result globally in
 * StaticConstant.userInfoResult, saves it under AppData.userMessagePath, and then calls
 * showRegistSuccess. Every override also calls its BaseResultListener parent.
 */
package com.privania.xiaodongandroid.loginregist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.loginregist.RegistActivity;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_MOBILEREG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_CHECK_VERTIFICATION_CODE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SEND_MESSAGE_CODE;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CCodeParam;

public class RegistController {
    /**
     * The screen that every listener in this class reports back to.
     */
    private RegistActivity activity;

    public RegistController(RegistActivity activity) {
        this.activity = activity;
    }

    public void getDate(CCodeParam codeParam) {
        // Requests an SMS code with no progress dialog. Success only shows a toast.
        ActionController.postDate(activity, XIAODONG_SDS_SEND_MESSAGE_CODE.class, codeParam, new RegistListener(activity));
    }


    public void textcodeDate(CCodeParam codeParam) {
        // Sends the typed code for checking. TestCodeListener hands the reply to showTextSuceess.
        ActionController.postDate(activity, XIAODONG_SDS_CHECK_VERTIFICATION_CODE.class, codeParam, new TestCodeListener(activity));
    }

    public void getRegistSure(CPassportParam registprarm) {
        // Final registration step. Its listener shows a progress dialog marked true and judges
        // success by the info text.
        ActionController.postDate(activity, SDS_PASSPORT_MOBILEREG.class, registprarm, new MobileRegistListener(activity));
    }

    public void CheckPhone(CPassportParam passportParam) {
        // Checks whether the phone number can be used. The activity reads the result in
        // showPhoneCheck.
        ActionController.postDate(activity, XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE.class, passportParam, new PhoneOnlyListener(activity));
    }

    private class MobileRegistListener extends BaseResultListener {

        public MobileRegistListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // The dialog is closed at the start of onSuccess before any toast appears.
            activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            activity.removeProgressDialog();
            CPassportResult cPassportResult = (CPassportResult) object;
            // Only an info text exactly equal to the fixed literal counts as success. Anything
            // else is shown to the user as a toast, unchanged.
            if (cPassportResult.getInfo().equals("成功")) {
                activity.showToast("注册成功");
                // The global copy is assigned before saving, so saveUserMessage writes the same
                // object that later screens read from StaticConstant.
                StaticConstant.userInfoResult =  cPassportResult;
                activity.saveUserMessage(AppData.userMessagePath, StaticConstant.userInfoResult);
                activity.showRegistSuccess(cPassportResult);
            } else{
                activity.showToast(cPassportResult.getInfo());
            }
            super.onSuccess(cPassportResult);
        }
    }

    private class RegistListener extends BaseResultListener {
        public RegistListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object cBaseResult) {
            // The toast text here differs from the one the password-recovery controller uses for
            // the same request.
            activity.showToast("请求成功，请注意查收");
            super.onSuccess(cBaseResult);
        }
    }

    private class TestCodeListener extends BaseResultListener {
        public TestCodeListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            // Calls the parent first, then the activity. Other listeners in this class do the
            // reverse.
            super.onSuccess(object);
            CBaseResult cBaseResult = (CBaseResult) object;
            activity.showTextSuceess(cBaseResult);
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
        }
    }

    private class PhoneOnlyListener extends BaseResultListener {

        public PhoneOnlyListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            // The cast requires a CBaseResult reply.
            CBaseResult cBaseResult = (CBaseResult) object;
            activity.showPhoneCheck(cBaseResult);
            super.onSuccess(object);
        }
    }
}
