/*
 * Shows an order passed in through intent extras (id, name, number and amount) as unpaid and lets
 * the user ask to pay for it. The pay button sends the order id and the current user id through
 * OrderSubmitController, and showPay then updates the status text from the returned result.
 */
package com.privania.xiaodongandroid.competition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.competition.controller.OrderSubmitController;

import privania.vo.base.order.COrderParam;
import privania.vo.base.order.COrderResult;

/**
 * 报名订单：订单名称、编号、金额与支付状态，去支付
 */
public class ActivityOrderSubmit extends XiaoDongBaseActivity implements View.OnClickListener {

	private int orderId;
	private TextView order_submit_status;
	private OrderSubmitController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_submit);
		// A missing "orderId" extra gives 0, and that 0 is then sent as the order id when paying.
		orderId = getIntent().getIntExtra("orderId", 0);
		controller = new OrderSubmitController(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("订单确认");
		((TextView) findViewById(R.id.order_submit_name)).setText(getIntent().getStringExtra("orderName"));
		((TextView) findViewById(R.id.order_submit_num)).setText(getIntent().getStringExtra("orderNum"));
		((TextView) findViewById(R.id.order_submit_money)).setText("￥" + getIntent().getDoubleExtra("money", 0) + "元");
		order_submit_status = (TextView) findViewById(R.id.order_submit_status);
		order_submit_status.setText("待支付");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.order_submit_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other clicked view, which is only the title back button here, closes the screen.
		if (v.getId() == R.id.order_submit_pay) {
			COrderParam param = new COrderParam();
			param.setId(orderId);
			param.setUid(StaticConstant.USER_ID);
			controller.getPackageDate(param);
		} else {
			finish();
		}
	}

	/**
	 * Clears the progress dialog first. When the order is not paid, the status stays 待支付 and the
	 * server's info text is toasted, or a fixed message when info is null.
	 */
	public void showPay(COrderResult result) {
		removeProgressDialog();
		if (result.isPaid()) {
			order_submit_status.setText("已支付");
		} else {
			order_submit_status.setText("待支付");
			showToast(result.getInfo() == null ? "支付未完成" : result.getInfo());
		}
	}
}
