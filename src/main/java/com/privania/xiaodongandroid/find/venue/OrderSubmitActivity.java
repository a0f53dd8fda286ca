/*
 * Shows an order that has just been created and lets the user choose one of three payment methods
 * before paying it. onCreate fills the summary from the intent extras and keeps only the order id,
 * which is the one value sent on. checkPayType keeps payType and the three check marks in step.
 * The pay button passes the id and payType to OrderSubmitController.toPay. showPayResult then
 * either moves on to OrderSuccessActivity with the same id or leaves the user here to try again.
 */
package com.privania.xiaodongandroid.find.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.venue.controller.OrderSubmitController;

import privania.vo.base.order.COrderResult;
import privania.vo.base.personal.CPersonalOrderParam;

/**
 * 订单支付：订单信息（名称、场馆、订单号、金额）与支付方式（1 支付宝、2 银联、3 微信）
 */
public class OrderSubmitActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * The three check images, one per payment row; checkPayType gives exactly one of them the
	 * selected drawable.
	 */
	private ImageView zhifubao_right_img;
	private ImageView bank_right_img;
	private ImageView weixin_right_img;
	private int orderId;
	/** 选中的支付方式，传给 OrderSubmitController.toPay */
	private int payType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_order_submit);
		XiaoDongApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// A missing extra leaves orderId at 0, and that 0 is still what the pay request and the
		// success screen receive.
		orderId = intent.getIntExtra("orderId", 0);
		((TextView) findViewById(R.id.tv_activity_title)).setText("订单支付");
		((TextView) findViewById(R.id.order_submit_name)).setText(intent.getStringExtra("orderName"));
		((TextView) findViewById(R.id.order_submit_parent_name)).setText(intent.getStringExtra("orderParentName"));
		((TextView) findViewById(R.id.order_submit_num)).setText("订单号：" + intent.getStringExtra("orderNum"));
		((TextView) findViewById(R.id.order_submit_time)).setText("下单时间："
				+ longChangeDateByFormt(intent.getLongExtra("createTime", 0), "yyyy-MM-dd HH:mm"));
		((TextView) findViewById(R.id.order_submit_money)).setText("总价：" + intent.getStringExtra("money"));
		zhifubao_right_img = (ImageView) findViewById(R.id.zhifubao_right_img);
		bank_right_img = (ImageView) findViewById(R.id.bank_right_img);
		weixin_right_img = (ImageView) findViewById(R.id.weixin_right_img);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		findViewById(R.id.zhifubao_layout).setOnClickListener(this);
		findViewById(R.id.bank_layout).setOnClickListener(this);
		findViewById(R.id.weixin_layout).setOnClickListener(this);
		findViewById(R.id.order_submit_pay).setOnClickListener(this);
		// Selecting type 1 here matches payType's starting value, so the images and the field
		// agree before any tap.
		checkPayType(1);
	}

	/**
	 * Stores the type and lights only the image whose number matches; for example, type 2 gives
	 * the bank image the selected drawable and the other two the unselected one.
	 */
	private void checkPayType(int type) {
		payType = type;
		zhifubao_right_img.setImageResource(type == 1 ? R.drawable.selected_zhifu : R.drawable.unselected_zhifu);
		bank_right_img.setImageResource(type == 2 ? R.drawable.selected_zhifu : R.drawable.unselected_zhifu);
		weixin_right_img.setImageResource(type == 3 ? R.drawable.selected_zhifu : R.drawable.unselected_zhifu);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.zhifubao_layout:
			checkPayType(1);
			break;
		case R.id.bank_layout:
			checkPayType(2);
			break;
		case R.id.weixin_layout:
			checkPayType(3);
			break;
		// A new param and controller are built on each tap from the order id and the current
		// payType, so switching method before tapping pay changes what is sent.
		case R.id.order_submit_pay:
			CPersonalOrderParam param = new CPersonalOrderParam();
			param.setId(orderId);
			new OrderSubmitController(this).toPay(param, payType);
			break;
		}
	}

	/**
	 * 支付结果：已付款的订单去取消费码，未付款的留在本页
	 */
	public void showPayResult(COrderResult result) {
		// Only the paid flag is read; an unpaid result keeps this screen open so the user can pick
		// another method and pay again.
		if (result.isPaid()) {
			Intent intent = new Intent(this, OrderSuccessActivity.class);
			intent.putExtra("orderId", orderId);
			startActivity(intent);
			// Finishing removes the payment screen from the back stack, so going back from the
			// success page does not return here.
			finish();
		} else {
			showToast("订单未支付");
		}
	}
}
