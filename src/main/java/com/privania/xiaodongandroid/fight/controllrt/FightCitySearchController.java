/*
 * Requests the city list for FightCitySearchActivity through ActionController, using the
 * XIAODONG_SDS_GET_CITYS action. The listener shows a progress dialog when the request starts. On
 * success it removes the dialog, casts the reply to CXCitysResult and hands it to the activity's
 * showResult before the base listener's handling runs.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.FightCitySearchActivity;
import com.privania.xiaodongandroid.manager.XIAODONG_SDS_GET_CITYS;

import privania.vo.base.CBaseParam;
import privania.vo.base.match.CXCitysResult;

/**
 * 描述:选择城市时候的controller.
 *
 */
public class FightCitySearchController {

    private FightCitySearchActivity activity;

    public FightCitySearchController(
            FightCitySearchActivity locationDialogActivity) {
        activity = locationDialogActivity;
    }

    /**
     * The reply is delivered later through LocationListener rather than returned here.
     */
    public void getDate(CBaseParam param) {
        ActionController.postDate(activity,
                XIAODONG_SDS_GET_CITYS.class, param,
                new LocationListener(activity));
    }

    /**
     * Callbacks use the outer activity field, not the one given to the base listener.
     */
    private class LocationListener extends BaseResultListener {

        public LocationListener(XiaoDongBaseActivity baseFragment) {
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
            // The success payload must be a CXCitysResult, or the cast throws ClassCastException.
            CXCitysResult cRegionListResult = (CXCitysResult) result;
            activity.showResult(cRegionListResult);
            super.onSuccess(result);
        }
    }
}
