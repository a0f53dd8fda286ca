/*
 * Sends personal data edits for the last registration step. Both public methods post to the same
 * SDS_PERSONAL_EDIT_DATA request class and differ only in the listener they attach.
 * DBPersonMessage uses SendPicListener, which calls showResult with no argument. sendDate uses
 * EditMessageListener, which passes the CBaseResult to showEditResult. Both listeners open a
 * progress dialog on start, and neither onSuccess removes it.
 */
package com.privania.xiaodongandroid.loginregist.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.loginregist.RegistEndActivity;
import com.privania.xiaodongandroid.manager.SDS_PERSONAL_EDIT_DATA;

import privania.vo.base.CBaseResult;
import privania.vo.base.personal.CPersonalDBParam;

public class RegistUploadPhotoController {
    private RegistEndActivity activity;

    public RegistUploadPhotoController(RegistEndActivity activity) {
        this.activity = activity;
    }

    public void DBPersonMessage(CPersonalDBParam cPersonalDBParam) {
        // Same request class as sendDate. Only the listener differs, so the activity's reaction
        // depends on which method was called.
        ActionController.postDate(activity, SDS_PERSONAL_EDIT_DATA.class, cPersonalDBParam, new SendPicListener(activity));
    }

    public void sendDate(CPersonalDBParam cPersonalDBParam) {
        // The reply goes to showEditResult, so the activity can read the server's result.
        ActionController.postDate(activity, SDS_PERSONAL_EDIT_DATA.class, cPersonalDBParam, new EditMessageListener(activity));
    }

    private class SendPicListener extends BaseResultListener {

        public SendPicListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // The dialog opened here is not removed in this listener's onSuccess.
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            CBaseResult cBaseResult = (CBaseResult) object;
            activity.showResult();
            super.onSuccess(object);
        }
    }

    private class EditMessageListener extends BaseResultListener {


        public EditMessageListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object object) {
            CBaseResult cBaseResult = (CBaseResult) object;
            // The cast requires a CBaseResult reply before showEditResult receives it.
            activity.showEditResult(cBaseResult);
            super.onSuccess(object);
        }
    }
}
