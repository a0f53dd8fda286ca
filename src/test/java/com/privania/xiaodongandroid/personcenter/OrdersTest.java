/*
 * Tests the order screens against order rows in the store. The order helper fills each field the
 * screens read and gives DDZT_0001 the meaning 未付款, any other status 未消费. The list test checks
 * each row's state and action, the refund and detail screens it opens, and a delete removed from
 * the list at once and from the store later. A reused list row must not keep the pay button, and
 * the detail screen must replace the order it was handed with the server's copy. The refund tests
 * submit an application and check which step the process screen marks in blue; when the server
 * refuses, no process screen opens.
 */
package com.privania.xiaodongandroid.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.chat.SocialTestCase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.order.COrderVO;

/**
 * Orders: the list with each state's action, delete, the detail fetched again, and a refund.
 */
public class OrdersTest extends SocialTestCase {

	/** An order row as the venue actions make it. */
	private JsonObject order(int userId, String name, String status, String type, long createtime) {
		JsonObject order = new JsonObject();
		order.addProperty("userId", userId);
		order.addProperty("orderType", type);
		order.addProperty("orderName", name);
		order.addProperty("status", status);
		// Only DDZT_0001 is 未付款; every other status, paid ones included, gets 未消费.
		order.addProperty("statusMeaning", "DDZT_0001".equals(status) ? "未付款" : "未消费");
		order.addProperty("quantity", 1);
		order.addProperty("amount", 80.0);
		order.addProperty("createtime", createtime);
		order.addProperty("venuesName", "五四体育场");
		order.addProperty("orderNum", "XD" + name);
		order.addProperty("leadTime", 2);
		order.addProperty("bookStartDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L)));
		return store().insert("order", order);
	}

	private COrderVO vo(JsonObject order) {
		// Gson maps the row's fields onto COrderVO, the form the screens receive as the cOrderVO
		// extra.
		return new Gson().fromJson(order, COrderVO.class);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheOrdersWithTheirActionsAndDeletesOne() {
		login();
		long now = System.currentTimeMillis();
		order(1, "羽毛球套餐", "DDZT_0001", "DDLX_0001", now);
		// Created an hour ago (3600 * 1000 ms) and still unpaid, so the list shows it as lapsed,
		// with no pay button.
		JsonObject lapsed = order(1, "篮球场", "DDZT_0001", "DDLX_0004", now - 3600 * 1000);
		JsonObject paid = order(1, "网球场", "DDZT_0002", "DDLX_0004", now);
		// This order belongs to user 2, so user 1's list holds three rows, not four.
		order(2, "别人的订单", "DDZT_0001", "DDLX_0001", now);
		OrderManagerActivity activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.order_listview);
		await(() -> list.getAdapter().getCount() == 3);
		shadowOf(list).populateItems();
		// newest first: the paid place order may be refunded, the lapsed one not paid, the new one paid
		View paidRow = list.getChildAt(0);
		assertEquals("未消费", text(paidRow, R.id.order_pay_state));
		assertEquals("申请退款", text(paidRow, R.id.order_pay));
		assertEquals("已失效", text(list.getChildAt(1), R.id.order_pay_state));
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.order_pay).getVisibility());
		assertEquals("立即支付", text(list.getChildAt(2), R.id.order_pay));

		paidRow.findViewById(R.id.order_pay).performClick();
		Intent refund = shadowOf(activity).getNextStartedActivity();
		assertEquals(ApplyReturnMoneyActivity.class.getName(), refund.getComponent().getClassName());
		// The refund screen gets the paid order's id in its cOrderVO extra.
		assertEquals(paid.get("id").getAsInt(), ((COrderVO) refund.getSerializableExtra("cOrderVO")).getId().intValue());

		list.getChildAt(1).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());

		// Deleting removes the row from the adapter at once, while the store row's removal is
		// awaited afterwards.
		list.getChildAt(1).findViewById(R.id.ll_menu).performClick();
		assertEquals(2, list.getAdapter().getCount());
		await(() -> store().find("order", "id", lapsed.get("id").getAsInt()) == null);
		// settle lets the delete request's remaining work finish inside this test.
		settle();
	}

	@Test
	public void aRowReusedForAPaidSignUpOrderOffersNoPayment() {
		login();
		long now = System.currentTimeMillis();
		order(1, "羽毛球套餐", "DDZT_0001", "DDLX_0001", now - 1000);
		order(1, "三人篮球赛报名", "DDZT_0002", "DDLX_0002", now);
		OrderManagerActivity activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.order_listview);
		await(() -> list.getAdapter().getCount() == 2);
		// The unpaid order (position 1) gives a row with the pay action showing; that same view is
		// then passed back as convertView for the paid sign-up order.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("立即支付", text(row, R.id.order_pay));
		row = list.getAdapter().getView(0, row, list);
		assertEquals("未消费", text(row, R.id.order_pay_state));
		// The reused row must hide the pay button rather than keep it from the earlier order.
		assertEquals(View.GONE, row.findViewById(R.id.order_pay).getVisibility());
	}

	@Test
	public void theDetailShowsTheOrderAsTheServerHasItNow() {
		login();
		JsonObject order = order(1, "网球场", "DDZT_0001", "DDLX_0004", System.currentTimeMillis());
		// The VO captures the unpaid state before the row changes, so the screen is handed an
		// out-of-date order.
		COrderVO shown = vo(order);
		// The order is changed on the object order() returned; the screen's fetch is expected to
		// read these values.
		order.addProperty("status", "DDZT_0002");
		order.addProperty("statusMeaning", "未消费");
		Intent intent = new Intent(XiaoDongApplication.getInstance(), OrderDetailsActivity.class).putExtra("cOrderVO", shown);
		OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
		TextView status = (TextView) activity.findViewById(R.id.order_detail_status);
		// (the screen first shows the order it was handed, 未付款; the reply may come before a test can look)
		await(() -> status.getText().toString().equals("未消费"));
		assertEquals("网球场", ((TextView) activity.findViewById(R.id.order_detail_name)).getText().toString());
	}

	/** The refund screen for the order, as the list's 申请退款 opens it. */
	private ApplyReturnMoneyActivity applyFor(JsonObject order) {
		Intent intent = new Intent(XiaoDongApplication.getInstance(), ApplyReturnMoneyActivity.class).putExtra("cOrderVO", vo(order));
		return Robolectric.buildActivity(ApplyReturnMoneyActivity.class, intent).setup().get();
	}

	@Test
	public void aRefundIsAppliedForAndItsProcessShown() {
		login();
		JsonObject order = order(1, "网球场", "DDZT_0002", "DDLX_0004", System.currentTimeMillis());
		ApplyReturnMoneyActivity activity = applyFor(order);
		// The amount comes from the order row's 80.0.
		assertEquals("80.0", ((TextView) activity.findViewById(R.id.return_amount)).getText().toString());
		activity.findViewById(R.id.check_one).performClick();
		activity.findViewById(R.id.submit_apply).performClick();
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// Submitting moves the order in the store to DDZT_0004 before the process screen is
		// started.
		assertEquals("DDZT_0004", store().find("order", "id", order.get("id").getAsInt()).get("status").getAsString());
		Intent process = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReturnMoneyprocessActivity.class.getName(), process.getComponent().getClassName());

		ReturnMoneyprocessActivity doing = Robolectric.buildActivity(ReturnMoneyprocessActivity.class, process).setup().get();
		int blue = activity.getResources().getColor(R.color.c48a1dc);
		// While the refund is under way the doing step is blue and the done step grey.
		assertEquals(blue, ((TextView) doing.findViewById(R.id.return_step_doing)).getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.ca7a7a7),
				((TextView) doing.findViewById(R.id.return_step_done)).getCurrentTextColor());
		// With status DDZT_0007 the process screen marks the done step blue instead.
		order.addProperty("status", "DDZT_0007");
		ReturnMoneyprocessActivity done = Robolectric.buildActivity(ReturnMoneyprocessActivity.class,
				new Intent(activity, ReturnMoneyprocessActivity.class).putExtra("cOrderVO", vo(order))).setup().get();
		assertEquals(blue, ((TextView) done.findViewById(R.id.return_step_done)).getCurrentTextColor());
	}

	@Test
	public void aRefundTheServerRefusesIsNotShownAsUnderWay() {
		login();
		JsonObject order = order(1, "网球场", "DDZT_0002", "DDLX_0004", System.currentTimeMillis());
		ApplyReturnMoneyActivity activity = applyFor(order);
		// used at the venue meanwhile
		order.addProperty("status", "DDZT_0005");
		activity.findViewById(R.id.check_one).performClick();
		activity.findViewById(R.id.submit_apply).performClick();
		await(() -> "该订单不能退款".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal toast is shown and no process screen is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
