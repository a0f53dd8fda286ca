/*
 * Requests the venue list for VenueMainActivity: getDate posts the CVenuesParam with
 * SDS_VENUES_GET_VENUES_LIST through ActionController.postDate and a new SportTypeListener. The
 * listener shows a progress dialog on start. On success it removes the dialog, casts the result to
 * CVenuesListResult and passes it to showResult.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.VenueMainActivity;
import com.privania.xiaodongandroid.manager.SDS_VENUES_GET_VENUES_LIST;

import privania.vo.base.venues.CVenuesListResult;
import privania.vo.base.venues.CVenuesParam;

public class VenueMainController {
    private VenueMainActivity activity;

    public VenueMainController(VenueMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener, so repeated calls share only the activity; the same
     * activity also gets sport-type results from VenueSportTypeController.
     */
    public void getDate(CVenuesParam param) {
        ActionController.postDate(activity, SDS_VENUES_GET_VENUES_LIST.class, param, new SportTypeListener(activity));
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
            CVenuesListResult data = (CVenuesListResult) result;
            activity.showResult(data);
            super.onSuccess(result);
        }
    }
}
