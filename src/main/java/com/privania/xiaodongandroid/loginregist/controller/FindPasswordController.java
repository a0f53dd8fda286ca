/*
 * Sends the password-recovery screen's requests to the server and passes each reply back to that
 * screen. Each public method hands a request class and a parameter object to
 * ActionController.postDate, together with a new listener bound to the same activity, so one
 * activity both sends and receives. On start and on success the listeners may show or remove a
 * progress dialog, show toasts, or call a display method on the activity. The registration
 * listener also stores its result in StaticConstant.userInfoResult and saves it to a file.
 */
package com.privania.xiaodongandroid.loginregist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.loginregist.findpassword.FindPasswordActivity;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_MOBILEREG;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_CHECK_VERTIFICATION_CODE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_SEND_MESSAGE_CODE;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.common.CCodeParam;

public class FindPasswordController {
    /**
     * Set once by the constructor. Every listener below calls back into it.
     */
    private FindPasswordActivity activity;

    public FindPasswordController(FindPasswordActivity activity) {
        this.activity = activity;
    }

    public void getDate(CCodeParam codeParam) {
        // Asks the server to send a message code. RegistListener shows only a toast on success and
        // opens no progress dialog.
        ActionController.postDate(activity, XIAODONG_SDS_SEND_MESSAGE_CODE.class, codeParam, new RegistListener(activity));
    }
    public void textcodeDate(CCodeParam codeParam) {
        // Checks the code the user typed. The reply goes unchanged to showTextSuceess, so the
        // activity decides whether the code matched.
        ActionController.postDate(activity, XIAODONG_SDS_CHECK_VERTIFICATION_CODE.class, codeParam, new TestCodeListener(activity));
    }

    public void getRegistSure(CPassportParam registprarm) {
        // Posts the mobile registration request. MobileRegistListener judges the outcome by the
        // info text of the reply.
        ActionController.postDate(activity, SDS_PASSPORT_MOBILEREG.class,registprarm , new MobileRegistListener(activity));
    }

    public void CheckPhone(CPassportParam passportParam) {
        // Checks the phone number. PhoneOnlyListener passes the raw result to showPhoneCheck
        // rather than reading it here.
        ActionController.postDate(activity, XIAODONG_SDS_LOGIN_REGIST_VALIDATE_PHONE.class,passportParam , new PhoneOnlyListener(activity));
    }

    private class MobileRegistListener extends BaseResultListener {

        public MobileRegistListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // The registration listeners pass true here, while the other screens in this package
            // pass false. The dialog is removed first thing in onSuccess.
            activity.showProgressDialog(true);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            activity.removeProgressDialog();
            CPassportResult cPassportResult = (CPassportResult) object;
            // Success is decided by an exact match of the info text against a fixed literal, not
            // by a status flag. Any other text, even one that means success, goes to the else
            // branch and is shown as a toast.
            if (cPassportResult.getInfo().equals("成功")) {
                activity.showToast("注册成功");
                // The static field is set first and then written to AppData.userMessagePath, so
                // the in-memory copy and the saved copy hold the same object.
                StaticConstant.userInfoResult = cPassportResult;
                activity.saveUserMessage(AppData.userMessagePath,  StaticConstant.userInfoResult);

                activity.showRegistSuccess(cPassportResult);
            } else {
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
            activity.showToast("发送成功，请注意查收");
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
            // The base success handling runs before the activity is told, which is the reverse of
            // the order the other listeners use.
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
            // The reply must be a CBaseResult or this cast throws.
            CBaseResult cBaseResult = (CBaseResult) object;
            activity.showPhoneCheck(cBaseResult);
            super.onSuccess(object);
        }
    }
}
