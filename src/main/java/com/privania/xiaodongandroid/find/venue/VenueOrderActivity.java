/*
 * Confirms an order before it is created and sends it through VenueSubmitOrderController. A
 * nonzero packageId extra marks a package order, which is sent with getDate. Otherwise the
 * space-order extras (venue id, date, space ids) are sent with getDateplace. showResult passes the
 * new order to OrderSubmitActivity and closes this screen.
 */
package com.privania.xiaodongandroid.find.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.venue.controller.VenueSubmitOrderController;

import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderSubmitResult;
import privania.vo.base.order.COrderVO;

/**
 * 提交订单：场次订单（SpaceReserveActivity 选的场地时段）或套餐订单（VenueDetailsActivity 选的套餐），
 * 提交后去支付
 */
public class VenueOrderActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * 0 when the extra is absent, which selects the space-order path in onClick.
	 */
	private int packageId;
	private String venuesName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_order);
		XiaoDongApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		packageId = intent.getIntExtra("packageId", 0);
		venuesName = intent.getStringExtra("venuesName");
		((TextView) findViewById(R.id.tv_activity_title)).setText("提交订单");
		((TextView) findViewById(R.id.venue_order_venue_name)).setText(venuesName);
		((TextView) findViewById(R.id.venue_order_name)).setText(intent.getStringExtra("orderName"));
		((TextView) findViewById(R.id.venue_order_detail)).setText(intent.getStringExtra("detail"));
		((TextView) findViewById(R.id.venue_order_amount)).setText("总价：￥" + intent.getDoubleExtra("amount", 0));
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.venue_order_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
			return;
		}
		// The request fields are read from the intent again on each tap rather than being stored
		// in onCreate.
		Intent intent = getIntent();
		COrderParam param = new COrderParam();
		param.setOrderName(intent.getStringExtra("orderName"));
		VenueSubmitOrderController controller = new VenueSubmitOrderController(this);
		// Package orders ask for one unit. Space orders use the number of chosen slots as the
		// quantity, so three slots give 3.
		if (packageId > 0) {
			param.setId(packageId);
			param.setQuantity(1);
			param.setOrderType("DDLX_0001");
			controller.getDate(param);
		} else {
			param.setId(intent.getIntExtra("venuesId", 0));
			param.setBookStartDate(intent.getStringExtra("date"));
			param.setSpaceIds(intent.getIntegerArrayListExtra("spaceIds"));
			param.setQuantity(param.getSpaceIds().size());
			param.setOrderType("DDLX_0004");
			controller.getDateplace(param);
		}
	}

	/** 订单已生成（未付款）就去支付；没生成（如场地刚被别人订走）就提示原因，留在本页 */
	public void showResult(COrderSubmitResult result) {
		if (!result.isStatus()) {
			showToast(result.getInfo());
			return;
		}
		COrderVO order = result.getOrder();
		Intent intent = new Intent(this, OrderSubmitActivity.class);
		intent.putExtra("orderName", order.getOrderName());
		intent.putExtra("orderParentName", venuesName);
		// The amount is sent as a string and shown after the total label on the payment screen.
		intent.putExtra("money", order.getAmount().toString());
		intent.putExtra("orderId", order.getId());
		intent.putExtra("createTime", order.getCreatetime());
		intent.putExtra("orderNum", order.getOrderNum());
		intent.putExtra("orderType", "venue");
		startActivity(intent);
		// Finishing means going back from payment does not return to this confirmation screen.
		finish();
	}
}
