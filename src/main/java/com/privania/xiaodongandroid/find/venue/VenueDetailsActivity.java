/*
 * Shows one venue's details and packages, and leads into space booking. onCreate sends two
 * requests through one VenueDetailsController: the details query and a browse record for the same
 * venue id. showResult stores the venue, fills the text and the first picture, and adds one row
 * per package whose buy button opens VenueOrderActivity as a package order. The reserve button
 * opens SpaceReserveActivity only once the venue has loaded.
 */
package com.privania.xiaodongandroid.find.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.find.venue.controller.VenueDetailsController;

import privania.vo.base.common.CAddRecordParam;
import privania.vo.base.venues.CVenuesPackageVO;
import privania.vo.base.venues.CVenuesParam;
import privania.vo.base.venues.CVenuesResult;
import privania.vo.base.venues.CVenuesVO;

/**
 * 场馆详情：打开时记下一条浏览记录；可买套餐，可去预定场地
 */
public class VenueDetailsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private int venuesId;
	/**
	 * Null until showResult runs; the reserve button checks it, so it does nothing before the
	 * details arrive.
	 */
	private CVenuesVO venue;
	private LinearLayout venue_details_package_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_details);
		XiaoDongApplication.getInstance().addActivity(this);
		venuesId = getIntent().getIntExtra("venuesId", 0);
		((TextView) findViewById(R.id.tv_activity_title)).setText("场馆详情");
		venue_details_package_layout = (LinearLayout) findViewById(R.id.venue_details_package_layout);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.venue_details_reserve).setOnClickListener(this);
		VenueDetailsController controller = new VenueDetailsController(this);
		CVenuesParam param = new CVenuesParam();
		param.setId(venuesId);
		controller.getDate(param);
		CAddRecordParam recordParam = new CAddRecordParam();
		recordParam.setId(venuesId);
		// The browse record is sent right after the details query without waiting for its reply.
		controller.addRecord(recordParam);
	}

	public void showResult(CVenuesResult result) {
		venue = result.getVenues();
		((TextView) findViewById(R.id.venue_details_name)).setText(venue.getName());
		((TextView) findViewById(R.id.venue_details_address)).setText("地址：" + venue.getAddress());
		((TextView) findViewById(R.id.venue_details_phone)).setText("电话：" + venue.getPhone());
		((TextView) findViewById(R.id.venue_details_price)).setText("￥" + venue.getPrice() + " 起");
		((TextView) findViewById(R.id.venue_details_introduce)).setText(venue.getIntroduce());
		// Only the first picture is shown; with no pictures the image view keeps what the layout
		// gives it.
		if (result.getPicList() != null && result.getPicList().size() > 0) {
			imageLoader.displayImage(AppData.URL_FILE_ADDRESS + result.getPicList().get(0).getPath(),
					(ImageView) findViewById(R.id.venue_details_image), getCompetitionOptions());
		}
		// Clearing first stops package rows from piling up if showResult runs more than once.
		venue_details_package_layout.removeAllViews();
		if (result.getPackageList() != null) {
			// pack is final so each row's buy listener keeps its own package.
			for (final CVenuesPackageVO pack : result.getPackageList()) {
				View row = getLayoutInflater().inflate(R.layout.venue_order_package_item, venue_details_package_layout, false);
				((TextView) row.findViewById(R.id.venue_package_name)).setText(pack.getName());
				((TextView) row.findViewById(R.id.venue_package_price)).setText("￥" + pack.getPrice());
				row.findViewById(R.id.venue_package_buy).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 套餐订单
						Intent intent = new Intent(VenueDetailsActivity.this, VenueOrderActivity.class);
						// The packageId extra is what makes VenueOrderActivity send a package
						// order; no date or space ids are passed.
						intent.putExtra("packageId", pack.getId());
						intent.putExtra("orderName", pack.getName());
						intent.putExtra("venuesName", venue.getName());
						intent.putExtra("amount", pack.getPrice());
						startActivity(intent);
					}
				});
				venue_details_package_layout.addView(row);
			}
		}
	}

	/** 浏览记录已记下，页面不变 */
	public void showAddRecordResult() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.venue_details_reserve:
			if (venue != null) {
				Intent intent = new Intent(this, SpaceReserveActivity.class);
				intent.putExtra("venuesId", venuesId);
				intent.putExtra("venuesName", venue.getName());
				startActivity(intent);
			}
			break;
		}
	}
}
