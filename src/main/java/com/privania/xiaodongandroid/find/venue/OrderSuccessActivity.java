/*
 * Shows the consumption code for a paid order. onCreate sends the order id from the intent as a
 * string through OrderSuccessController.getData. showCodeResult then fills in the order name and
 * code, or shows the server's message instead.
 */
package com.privania.xiaodongandroid.find.venue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.find.venue.controller.OrderSuccessController;

import privania.vo.base.CBaseStringIDParam;
import privania.vo.base.order.COrderCodeResult;

/**
 * 支付成功：订单名称与消费码
 */
public class OrderSuccessActivity extends XiaoDongBaseActivity {

	private TextView order_success_name;
	private TextView order_success_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_success);
		XiaoDongApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("支付成功");
		order_success_name = (TextView) findViewById(R.id.order_success_name);
		order_success_code = (TextView) findViewById(R.id.order_success_code);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		CBaseStringIDParam param = new CBaseStringIDParam();
		// The int extra is turned into a string because this param carries a string id; a missing
		// extra sends "0".
		param.setId(String.valueOf(getIntent().getIntExtra("orderId", 0)));
		new OrderSuccessController(this).getData(param);
	}

	/** 已付款的订单有消费码；否则提示原因（如订单未支付） */
	public void showCodeResult(COrderCodeResult result) {
		// On a false status only the server's info is shown as a toast, and the name and code
		// views keep their layout text.
		if (!result.isStatus()) {
			showToast(result.getInfo());
			return;
		}
		order_success_name.setText(result.getOrderName());
		order_success_code.setText("消费码：" + result.getCode());
	}
}
