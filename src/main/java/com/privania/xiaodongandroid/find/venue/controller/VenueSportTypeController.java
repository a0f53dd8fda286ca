/*
 * Requests the sport-type list for VenueMainActivity: getDate posts a CDdinfoParam with
 * SDS_COMMON_GET_SPORTTYPE_LIST through ActionController.postDate and a new SportTypeListener. The
 * listener shows a progress dialog on start. On success it removes the dialog and passes the
 * CDdinfoListResult to showResult.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.VenueMainActivity;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_SPORTTYPE_LIST;

import privania.vo.base.common.CDdinfoListResult;
import privania.vo.base.common.CDdinfoParam;

public class VenueSportTypeController {
    private VenueMainActivity activity;

    public VenueSportTypeController(VenueMainActivity activity) {
        this.activity = activity;
    }

    public void getDate(CDdinfoParam param) {
        ActionController.postDate(activity, SDS_COMMON_GET_SPORTTYPE_LIST.class, param, new SportTypeListener(activity));
    }

    private class SportTypeListener extends BaseResultListener {

        public SportTypeListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            activity.removeProgressDialog();
            CDdinfoListResult data = (CDdinfoListResult) result;
            // VenueMainActivity's showResult also receives a CVenuesListResult from
            // VenueMainController; both controllers drive the same activity, each with its own
            // listener.
            activity.showResult(data);
            super.onSuccess(result);
        }
    }
}
