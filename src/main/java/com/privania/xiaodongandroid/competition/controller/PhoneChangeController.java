/*
 * Drives three server calls for the phone-rebinding screen: requesting a verification code,
 * checking a phone number and binding a new mobile number. Each method posts its parameter object
 * through ActionController.postDate with its own listener. The code listener adds nothing to
 * BaseResultListener, the check listener passes the reply to showPhoneCheck, and the bind listener
 * calls PhoneChangeSu. The screen decides the order of calls; nothing here requires a code request
 * or a check before binding.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.PhoneBangChange;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_CODE;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_BIND_MOBILENO;
import com.privania.xiaodongandroid.manager.SDS_PASSPORT_VALIDATEACCOUNT;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CPassportParam;
import privania.vo.base.common.CCodeParam;

public class PhoneChangeController {
    private PhoneBangChange activity;

    public PhoneChangeController(PhoneBangChange activity) {
        this.activity = activity;
    }

    /**
     * 获取验证码
     * */
    public void getDate(CCodeParam cCodeParam){
        ActionController.postDate(activity, SDS_COMMON_GET_CODE.class,cCodeParam, new GetCodeListener(activity));

    }
    /**
     * 检查手机号
     * */
    public void CheckPhone(CPassportParam cPassportParam){
        ActionController.postDate(activity, SDS_PASSPORT_VALIDATEACCOUNT.class,cPassportParam,new PhoneOnlyListener(activity));
    }
    /**
     * 换绑手机号
     * */
    public void textcodeDate(CPassportParam cPassportParam){
        ActionController.postDate(activity, SDS_PASSPORT_BIND_MOBILENO.class,cPassportParam,new PhoneChangeListener(activity));
    }

    /**
     * 验证码
     * */
    private class GetCodeListener extends BaseResultListener{
        public GetCodeListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }
    }
    /**
     * 换绑
     * */
    private class PhoneChangeListener extends BaseResultListener{

        public PhoneChangeListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            // The screen's success handler runs before the base listener's success handling.
            activity.PhoneChangeSu();
            super.onSuccess(result);
        }
    }
    /**
     * 检查手机号
     * */
    private class PhoneOnlyListener extends BaseResultListener{

        public PhoneOnlyListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
        @Override
        public void onSuccess(Object result) {
            // Throws ClassCastException if the reply is not a CBaseResult; the screen receives the
            // whole result object to inspect.
            CBaseResult cBaseResult =(CBaseResult)result;
            activity.showPhoneCheck(cBaseResult);
            super.onSuccess(result);
        }
    }
}
