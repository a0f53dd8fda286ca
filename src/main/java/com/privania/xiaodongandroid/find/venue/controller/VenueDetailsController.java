/*
 * Serves VenueDetailsActivity with two requests, each posted through ActionController.postDate
 * with its own listener. getDate uses SDS_VENUES_GET_VENUES_DETAIL and SportTypeListener, which
 * passes a CVenuesResult to showResult. addRecord posts a CAddRecordParam with SDS_ADD_RECORD and
 * addRecordListener, which only calls showAddRecordResult. Both listeners show a progress dialog
 * on start and remove it on success, and both reach the activity through the controller's field.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.VenueDetailsActivity;
import com.privania.xiaodongandroid.manager.SDS_ADD_RECORD;
import com.privania.xiaodongandroid.manager.SDS_VENUES_GET_VENUES_DETAIL;

import privania.vo.base.common.CAddRecordParam;
import privania.vo.base.venues.CVenuesParam;
import privania.vo.base.venues.CVenuesResult;

public class VenueDetailsController {
    private VenueDetailsActivity activity;

    public VenueDetailsController(VenueDetailsActivity activity) {
        this.activity = activity;
    }

    public void getDate(CVenuesParam param) {
        ActionController.postDate(activity, SDS_VENUES_GET_VENUES_DETAIL.class, param, new SportTypeListener(activity));
    }

    public void addRecord(CAddRecordParam param){
    	ActionController.postDate(activity, SDS_ADD_RECORD.class, param, new addRecordListener(activity));
    }

    /**
     * Being an inner class, it reads the outer activity field, typed as VenueDetailsActivity,
     * while the constructor argument only goes to the base listener.
     */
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
            CVenuesResult data = (CVenuesResult) result;
            activity.showResult(data);
            super.onSuccess(result);
        }
    }
    
    private class addRecordListener extends BaseResultListener {


        public addRecordListener(XiaoDongBaseActivity baseFragment) {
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
            // The server's result is not read; success alone triggers the activity's update.
            activity.showAddRecordResult();
            super.onSuccess(result);
        }
    }
}
