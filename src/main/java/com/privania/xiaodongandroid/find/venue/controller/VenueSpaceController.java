/*
 * Loads the price data for SpaceReserveActivity: getDate posts the CVenueSpaceParam with
 * SDS_GET_VENUES_PRICES through ActionController.postDate and a new SportTypeListener. On start
 * the listener shows a progress dialog. On success it removes the dialog, passes the
 * CVenueSpaceResult to showResult, then lets the base listener finish.
 */
package com.privania.xiaodongandroid.find.venue.controller;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.find.venue.SpaceReserveActivity;
import com.privania.xiaodongandroid.manager.SDS_GET_VENUES_PRICES;

import privania.vo.base.venues.CVenueSpaceParam;
import privania.vo.base.venues.CVenueSpaceResult;

public class VenueSpaceController {
	private SpaceReserveActivity activity;

	public VenueSpaceController(SpaceReserveActivity activity){
		this.activity=activity;
	}

	public void getDate(CVenueSpaceParam param) {
		ActionController.postDate(activity, SDS_GET_VENUES_PRICES.class, param, new SportTypeListener(activity));
	}

	private class SportTypeListener extends BaseResultListener {

		public SportTypeListener(XiaoDongBaseActivity baseFragment) {
			super(baseFragment);
		}

		@Override
		public void onStart() {
			// The activity's dialog is shown first, then the base listener's own start handling
			// runs.
			activity.showProgressDialog(false);
			super.onStart();
		}

		@Override
		public void onSuccess(Object result) {
			activity.removeProgressDialog();
			CVenueSpaceResult data = (CVenueSpaceResult) result;
			activity.showResult(data);
			super.onSuccess(result);
		}
	}
}
