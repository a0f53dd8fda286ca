/*
 * Shows one order's details. The order passed in the intent is shown at once.
 * VenueOrderDetailController then fetches the same order by id, and its callback redraws the
 * screen through showResult. Both paths fill the views through showOrder.
 */
package com.privania.xiaodongandroid.personcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.venue.controller.VenueOrderDetailController;

import privania.vo.base.order.COrderVO;
import privania.vo.base.venues.CVenuesOrderDetailResult;
import privania.vo.base.venues.CVenuesParam;

/**
 * 订单详情：extra cOrderVO 先显示，再从服务器取最新的订单
 */
public class OrderDetailsActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_dateils);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("订单详情");
		// The extra is required, because its id is read below to request fresh data.
		COrderVO order = (COrderVO) getIntent().getSerializableExtra("cOrderVO");
		showOrder(order);
		CVenuesParam param = new CVenuesParam();
		param.setId(order.getId());
		new VenueOrderDetailController(this).getOrderDetail(param);
	}

	/**
	 * A response without an order leaves the data from the intent on screen.
	 */
	public void showResult(CVenuesOrderDetailResult result) {
		if (result.getOrder() != null) {
			showOrder(result.getOrder());
		}
	}

	/**
	 * Looks the views up on each call, so it can run once for the intent's copy and again for the
	 * server's copy. Example: an amount of 120 shows after the total-price label as "总价：120".
	 */
	private void showOrder(COrderVO order) {
		((TextView) findViewById(R.id.order_detail_name)).setText(order.getOrderName());
		((TextView) findViewById(R.id.order_detail_venue)).setText(order.getVenuesName());
		((TextView) findViewById(R.id.order_detail_num)).setText("订单号：" + order.getOrderNum());
		((TextView) findViewById(R.id.order_detail_quantity)).setText("数量：" + order.getQuantity());
		((TextView) findViewById(R.id.order_detail_amount)).setText("总价：" + order.getAmount());
		((TextView) findViewById(R.id.order_detail_status)).setText(order.getStatusMeaning());
		((TextView) findViewById(R.id.order_detail_time)).setText(order.getBookStartDate());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}
}
