/*
 * Lets the user pick a location in two steps through a popup. The top-level region list loads
 * first, and a tapped city fetches its counties. A tapped county closes the screen with "city
 * county" as the location extra. The popup calls back into getXianDate and showXianName, and the
 * chosen city is kept in a field between those two calls; tapping the text reopens the popup.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.BaseResultListener;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_REGIONS;
import com.privania.xiaodongandroid.personcenter.pou.LocationPop;

import privania.vo.base.common.CRegionListResult;
import privania.vo.base.common.CRegionVO;
import privania.vo.base.match.CXCitysParam;

/**
 * 选择所在地：弹窗左列城市、右列区县；选定区县后把“城市 区县”作为结果（extra location）交回
 */
public class LocationDialogActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private LocationPop pop;
	private TextView location_text;
	/**
	 * Set by getXianDate and read by showXianName, so a county can only be resolved after a city
	 * was chosen.
	 */
	private CRegionVO city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_select);
		location_text = (TextView) findViewById(R.id.location_text);
		location_text.setOnClickListener(this);
		pop = new LocationPop(this);
		// Posted so the popup opens only after the anchor view is attached and laid out; during
		// onCreate the anchor is not yet attached to a window.
		location_text.post(new Runnable() {
			@Override
			public void run() {
				pop.showPopupWindow(location_text);
			}
		});
		getRegions(null);
	}

	/** 取最上一级（parent为null）或某城市的区县 */
	private void getRegions(final CRegionVO parent) {
		CXCitysParam param = new CXCitysParam();
		// A null parent sends a null parent id, which asks for the top level. The callback uses
		// the same parent to decide whether to fill the city column or the county column.
		param.setParentId(parent == null ? null : parent.getId());
		ActionController.postDate(this, SDS_COMMON_GET_REGIONS.class, param, new BaseResultListener(this) {
			@Override
			public void onSuccess(Object result) {
				if (parent == null) {
					pop.showCityList(((CRegionListResult) result).getRegionsList());
				} else {
					pop.showxianList(((CRegionListResult) result).getRegionsList());
				}
			}
		});
	}

	/** 点了一个城市：取它的区县 */
	public void getXianDate(CRegionVO city) {
		this.city = city;
		location_text.setText(city.getRegionname());
		getRegions(city);
	}

	/** 点了一个区县：交回结果 */
	public void showXianName(CRegionVO xian) {
		// Example: city "A" and county "B" give "A B"; the same text goes to the field and to the
		// result.
		String location = city.getRegionname() + " " + xian.getRegionname();
		location_text.setText(location);
		setResult(RESULT_OK, new Intent().putExtra("location", location));
		// The popup is dismissed before finish so it is not left attached to a closing activity.
		pop.dismiss();
		finish();
	}

	@Override
	public void onClick(View v) {
		pop.showPopupWindow(location_text);
	}
}
