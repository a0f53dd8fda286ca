/*
 * Requests the region list for FightCitySearchActivity2 through ActionController, using the
 * SDS_COMMON_GET_REGIONS action. A progress dialog is shown when the request starts. It is removed
 * on success before the reply reaches the activity's showResult, and only then does the base
 * listener's handling run.
 */
package com.privania.xiaodongandroid.fight.controllrt;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.fight.FightCitySearchActivity2;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_REGIONS;

import privania.vo.base.common.CRegionListResult;
import privania.vo.base.match.CXCitysParam;

/**
 * Asks for the region list with a CXCitysParam and passes the reply on as a CRegionListResult.
 */
public class FightCitySearchController2 {
	private FightCitySearchActivity2 activity;

	public FightCitySearchController2(FightCitySearchActivity2 fightCitySearchActivity2) {
		this.activity = fightCitySearchActivity2;
	}

	/**
	 * The result comes back through LocationListener, not as a return value.
	 */
	public void getDate(CXCitysParam param) {
		ActionController.postDate(activity,
				SDS_COMMON_GET_REGIONS.class, param,
				new LocationListener(activity));
	}

	/**
	 * Each callback first updates the outer activity and then defers to the base listener.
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
			// The payload must be a CRegionListResult, or the cast throws ClassCastException.
			CRegionListResult cRegionListResult = (CRegionListResult) result;
			activity.showResult(cRegionListResult);
			super.onSuccess(result);
		}
	}
}
