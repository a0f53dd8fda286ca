/*
 * Shows the refund progress of one order passed as the cOrderVO extra. The screen shows the order
 * name, the refund amount, and three step labels colored by how far the refund has gone.
 */
package com.privania.xiaodongandroid.personcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

import privania.vo.base.order.COrderVO;

/**
 * 退款流程：申请退款 → 退款中 → 已退款，按订单状态点亮到当前一步。extra cOrderVO
 */
public class ReturnMoneyprocessActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_returnmoney_process);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("退款流程");
		// The extra must be present, because its fields are read right below.
		COrderVO order = (COrderVO) getIntent().getSerializableExtra("cOrderVO");
		((TextView) findViewById(R.id.return_order_name)).setText(order.getOrderName());
		((TextView) findViewById(R.id.return_order_amount)).setText("退款金额：" + order.getAmount());
		// 已退款（DDZT_0007）点亮三步，否则已申请的退款点亮前两步
		int done = "DDZT_0007".equals(order.getStatus()) ? 3 : 2;
		int[] steps = { R.id.return_step_apply, R.id.return_step_doing, R.id.return_step_done };
		// Step i gets the first color when i < done. Example: status DDZT_0007 gives done 3, so
		// all three steps get it. Any other status gives 2, so apply and in-progress get it and
		// the last step keeps the second color.
		for (int i = 0; i < steps.length; i++) {
			((TextView) findViewById(steps[i])).setTextColor(getResources().getColor(
					i < done ? R.color.c48a1dc : R.color.ca7a7a7));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}
}
