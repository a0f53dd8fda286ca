/*
 * Loads region data for the city picker and routes it to one of three
 * CompetitionCitySelectActivity display methods. getDate posts the param under SDS_GET_CITY_SHOW
 * with a CitySelectListener. The type passed to the constructor is fixed for the controller's
 * life. The listener reads it in onStart, to decide whether to show a dialog, and in onSuccess, to
 * decide the cast and the target method.
 */
package com.privania.xiaodongandroid.competition.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.competition.CompetitionCitySelectActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_CITY_SHOW;

import privania.vo.base.CBaseParam;
import privania.vo.base.common.CRegionListResult;
import privania.vo.base.play.CPlayCItyMapResult;

public class CompetitionCitySelectController {

    private CompetitionCitySelectActivity activity;
    /**
     * Selects how results are handled. 1 expects a CPlayCItyMapResult for showResult, 2 expects a
     * CRegionListResult for showCityResult, and 3 expects a CRegionListResult for showXianResult.
     * Any other value leaves onSuccess doing nothing, not even calling super.onSuccess.
     */
    private int type;

    public CompetitionCitySelectController(CompetitionCitySelectActivity competitionCitySelectActivity,
                                           int type) {
        this.activity = competitionCitySelectActivity;
        this.type = type;
    }

    public void getDate(CBaseParam param) {
        ActionController.postDate(activity, SDS_GET_CITY_SHOW.class, param, new CitySelectListener(activity));
    }

    private class CitySelectListener extends BaseResultListener {

        public CitySelectListener(XiaoDongBaseActivity baseFragment) {
            super(baseFragment);
        }

        @Override
        public void onStart() {
            // Only type 1 shows a progress dialog, and only the type 1 branch of onSuccess removes
            // it.
            if (type == 1)
                activity.showProgressDialog(false);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            if (type == 1) {
                activity.removeProgressDialog();
                CPlayCItyMapResult cRegionListResult = (CPlayCItyMapResult) result;
                activity.showResult(cRegionListResult);
                super.onSuccess(result);
            }
            if (type == 2) {
                CRegionListResult cRegionListResult = (CRegionListResult) result;
                activity.showCityResult(cRegionListResult);
                super.onSuccess(result);
            }

            if (type == 3) {
                CRegionListResult cRegionListResult = (CRegionListResult) result;
                activity.showXianResult(cRegionListResult);
                super.onSuccess(result);
            }
        }
    }
}
