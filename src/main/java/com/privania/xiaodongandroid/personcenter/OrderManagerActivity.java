/*
 * Lists the user's venue orders. The adapter is created once in onCreate, and the list is
 * requested again on every onResume, so changes made on other screens show when the user comes
 * back. OrderManagerController delivers the response to showResult, and setDelVenueOrder removes a
 * deleted order locally.
 */
package com.privania.xiaodongandroid.personcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.personcenter.adapter.OrderListAdapter;
import com.privania.xiaodongandroid.personcenter.controller.OrderManagerController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.order.COrderListResult;
import privania.vo.base.order.COrderVO;
import privania.vo.base.personal.CPersonalOrderParam;

/**
 * 订单管理：我的场馆订单，付款、申请退款、查看退款流程、左滑删除
 */
public class OrderManagerActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	private OrderListAdapter adapter;
	private List<COrderVO> orderList = new ArrayList<COrderVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_manger);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("订单管理");
		adapter = new OrderListAdapter(this);
		((ListView) findViewById(R.id.order_listview)).setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The param is sent with no field set here. onResume also runs right after onCreate, so
		// this call is the first load as well.
		new OrderManagerController(this).getDate(new CPersonalOrderParam());
	}

	public void showResult(COrderListResult result) {
		// Null becomes an empty list, so the size check and the removal loop never meet null.
		orderList = result.getOrderList() == null ? new ArrayList<COrderVO>() : result.getOrderList();
		if (orderList.size() == 0) {
			showToast("暂无订单");
		}
		adapter.setResult(orderList);
	}

	/** 删除的订单从列表中去掉 */
	public void setDelVenueOrder(Integer id) {
		// Walks backwards so each removal leaves the unchecked indices in place; all orders with
		// this id are removed.
		for (int i = orderList.size() - 1; i >= 0; i--) {
			if (orderList.get(i).getId().equals(id)) {
				orderList.remove(i);
			}
		}
		adapter.setResult(orderList);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}
}
