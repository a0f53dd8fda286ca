/*
 * Drives the venue screens under Robolectric against the test server of ServerTestCase, opening
 * each activity from the intent the one before it started and waiting with await for every
 * asynchronous load before asserting on views, toasts and rows in store(). One screen hands the
 * next its intent, so follow must run after the click that starts it. The tests share the store,
 * and some insert or change rows in it to set up a conflict or a state the screens then read.
 */
package com.privania.xiaodongandroid.find.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.fight.FightCitySearchActivity2;
import com.privania.xiaodongandroid.personcenter.OrderManagerActivity;
import com.privania.xiaodongandroid.personcenter.PersonCenterMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.common.CRegionVO;
import privania.vo.base.venues.CVenuesVO;

/**
 * Venues: listed by sport type and city, opened (a visit recorded), a space booked into an unpaid
 * order that the orders list shows with its price (and the space no longer free), a package bought
 * and paid through the billing stand-in (unpaid until the test marks the order paid), and the paid
 * order's code.
 */
public class VenueTest extends ServerTestCase {

	/**
	 * setup() runs the whole lifecycle up to a visible activity, so its views can be found and
	 * clicked at once.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen the activity started last, opened as its intent asks. */
	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity takes the intent off the shadow's queue, so a later call sees the
		// next start or null. The assertion gives a clear failure instead of a
		// NullPointerException.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return open(screen, next);
	}

	/**
	 * The adapter count includes header and footer views, so they are subtracted: a count of 5
	 * with one header and one footer gives 3 rows. A missing adapter counts as 0, so await can
	 * poll before the data arrives.
	 */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount()
				- list.getFooterViewsCount();
	}

	@Test
	public void venuesAreListedBySportTypeAndCity() {
		VenueMainActivity screen = open(VenueMainActivity.class, new Intent());
		ListView list = (ListView) screen.findViewById(R.id.activity_venue_listview);
		await(() -> rows(list) == 3);
		LinearLayout sports = (LinearLayout) screen.findViewById(R.id.venue_main_sport_layout);
		// Child 0 is the entry that brings the full list back (clicked below), so more than one
		// child means the sport types have loaded.
		await(() -> sports.getChildCount() > 1);

		sports.findViewWithTag("1").performClick();
		await(() -> rows(list) == 1);
		// List positions count the headers, so the header count is the position of the first
		// venue.
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		VenueDetailsActivity details = follow(screen, VenueDetailsActivity.class);
		await(() -> text(details, R.id.venue_details_name).equals("五四篮球馆"));
		// Opening the details writes a visit row for venue 1.
		assertEquals(1, store().select("record", r -> r.get("venuesId").getAsInt() == 1).size());

		sports.getChildAt(0).performClick();
		await(() -> rows(list) == 3);
		screen.findViewById(R.id.venue_main_city).performClick();
		// The intent is kept because receiveResult needs the same intent the screen asked with.
		Intent asked = shadowOf(screen).getNextStartedActivity();
		FightCitySearchActivity2 cities = open(FightCitySearchActivity2.class, asked);
		ListView cityList = (ListView) cities.findViewById(R.id.country_lvcountry);
		await(() -> cityList.getAdapter() != null && cityList.getAdapter().getCount() > 1);
		// Only CRegionVO items are compared; any other item in the adapter is skipped by the
		// instanceof check.
		for (int i = 0; i < cityList.getAdapter().getCount(); i++) {
			Object city = cityList.getAdapter().getItem(i);
			if (city instanceof CRegionVO && "上海".equals(((CRegionVO) city).getRegionname())) {
				shadowOf(cityList).performItemClick(i);
			}
		}
		// Robolectric does not pass a result between activities built separately, so the city
		// screen's result code and intent are handed back by hand.
		shadowOf(screen).receiveResult(asked, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		await(() -> rows(list) == 1);
		assertEquals("城市：上海", text(screen, R.id.venue_main_city));
		assertEquals("光华羽毛球馆", ((CVenuesVO) list.getItemAtPosition(list.getHeaderViewsCount())).getName());
	}

	/**
	 * Opens space booking for a venue and waits for its three spaces; the booking tests start
	 * here.
	 */
	private SpaceReserveActivity reserve(int venuesId) {
		Intent intent = new Intent().putExtra("venuesId", venuesId).putExtra("venuesName", "五四篮球馆");
		SpaceReserveActivity screen = open(SpaceReserveActivity.class, intent);
		ListView list = (ListView) screen.findViewById(R.id.space_reserve_listview);
		await(() -> rows(list) == 3);
		return screen;
	}

	/**
	 * Builds a fresh row view from the adapter, so the state reads the current data without laying
	 * the list out; the row is an adapter position.
	 */
	private static String state(ListView spaces, int row) {
		return ((TextView) spaces.getAdapter().getView(row, null, spaces).findViewById(R.id.space_item_state)).getText().toString();
	}

	@Test
	public void bookedSpaceBecomesAnUnpaidOrderWithItsPrice() {
		SpaceReserveActivity screen = reserve(1);
		ListView list = (ListView) screen.findViewById(R.id.space_reserve_listview);
		// Submitting with nothing chosen is refused with a toast and starts no screen.
		screen.findViewById(R.id.space_reserve_submit).performClick();
		assertEquals("请选择场地", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(2);
		// The total is the sum of the prices of the two chosen spaces.
		assertEquals("合计：￥180.0", text(screen, R.id.space_reserve_total));
		screen.findViewById(R.id.space_reserve_submit).performClick();

		VenueOrderActivity order = follow(screen, VenueOrderActivity.class);
		order.findViewById(R.id.venue_order_submit).performClick();
		// peek leaves the intent queued, so follow still finds it once the asynchronous order
		// request has answered.
		await(() -> shadowOf(order).peekNextStartedActivity() != null);
		OrderSubmitActivity pay = follow(order, OrderSubmitActivity.class);
		assertEquals("总价：180.0", text(pay, R.id.order_submit_money));

		JsonObject row = store().table("order").get(0);
		assertEquals(180.0, row.get("amount").getAsDouble(), 0);
		assertEquals("DDZT_0001", row.get("status").getAsString());
		assertEquals("五四篮球馆", row.get("venuesName").getAsString());
		// One order row holds both chosen spaces.
		assertEquals(2, row.get("quantity").getAsInt());

		PersonCenterMain center = open(PersonCenterMain.class, new Intent());
		center.findViewById(R.id.person_center_order).performClick();
		OrderManagerActivity orders = follow(center, OrderManagerActivity.class);
		ListView orderList = (ListView) orders.findViewById(R.id.order_listview);
		await(() -> rows(orderList) == 1);
		View shown = orderList.getAdapter().getView(0, null, orderList);
		assertEquals("总价：180.0", ((TextView) shown.findViewById(R.id.order_pay_money)).getText());
		assertEquals("未付款", ((TextView) shown.findViewById(R.id.order_pay_state)).getText());

		// The same venue reopened shows the booked space taken.
		SpaceReserveActivity again = reserve(1);
		ListView taken = (ListView) again.findViewById(R.id.space_reserve_listview);
		assertEquals("已预定", state(taken, 0));
		shadowOf(taken).performItemClick(0);
		assertEquals("该时段已被预定", ShadowToast.getTextOfLatestToast());
		// A taken space is not added, so the total stays 0.0.
		assertEquals("合计：￥0.0", text(again, R.id.space_reserve_total));
		((LinearLayout) again.findViewById(R.id.space_reserve_dates)).getChildAt(1).performClick();
		// Child 1 of the date strip is another day, where the space is free again once the list
		// reloads.
		await(() -> "可预定".equals(state(taken, 0)));
	}

	@Test
	public void aSelectionIsNotCarriedToAnotherDay() {
		SpaceReserveActivity screen = reserve(1);
		shadowOf((ListView) screen.findViewById(R.id.space_reserve_listview)).performItemClick(0);
		((LinearLayout) screen.findViewById(R.id.space_reserve_dates)).getChildAt(1).performClick();
		screen.findViewById(R.id.space_reserve_submit).performClick();
		assertEquals("请选择场地", ShadowToast.getTextOfLatestToast());
		// Changing the day drops the earlier choice, so the submit finds nothing chosen.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void spaceTakenMeanwhileIsNotOrdered() {
		SpaceReserveActivity screen = reserve(1);
		shadowOf((ListView) screen.findViewById(R.id.space_reserve_listview)).performItemClick(0);
		screen.findViewById(R.id.space_reserve_submit).performClick();
		VenueOrderActivity order = follow(screen, VenueOrderActivity.class);
		JsonObject other = new JsonObject();
		other.addProperty("userId", 999);
		other.addProperty("venuesId", 1);
		// The conflicting order uses the date the order screen carries, so it clashes on the same
		// day as the pending booking.
		other.addProperty("date", order.getIntent().getStringExtra("date"));
		other.add("spaceIds", JsonParser.parseString("[1]"));
		other.addProperty("status", "DDZT_0001");
		store().insert("order", other);

		order.findViewById(R.id.venue_order_submit).performClick();
		await(() -> "场地已被预定".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(order).getNextStartedActivity());
		// The only row is the one inserted above; the refused submit added none.
		assertEquals(1, store().table("order").size());
	}

	/** Buys venue 1's package: the order is made and its payment screen opened. */
	private OrderSubmitActivity buyPackage() {
		// Package buying starts from the details screen, with no spaces chosen.
		VenueDetailsActivity details = open(VenueDetailsActivity.class, new Intent().putExtra("venuesId", 1));
		LinearLayout packages = (LinearLayout) details.findViewById(R.id.venue_details_package_layout);
		// Venue 1 has exactly one package.
		await(() -> packages.getChildCount() == 1);
		packages.getChildAt(0).findViewById(R.id.venue_package_buy).performClick();
		VenueOrderActivity order = follow(details, VenueOrderActivity.class);
		order.findViewById(R.id.venue_order_submit).performClick();
		await(() -> shadowOf(order).peekNextStartedActivity() != null);
		return follow(order, OrderSubmitActivity.class);
	}

	@Test
	public void paymentAnswersUnpaidUntilTheOrderIsPaid() {
		OrderSubmitActivity pay = buyPackage();
		JsonObject row = store().table("order").get(0);
		assertEquals("DDLX_0001", row.get("orderType").getAsString());
		assertEquals(600.0, row.get("amount").getAsDouble(), 0);

		// Paying with the order's status unchanged is refused with a toast, starts no screen and
		// leaves the status as it was.
		pay.findViewById(R.id.weixin_layout).performClick();
		pay.findViewById(R.id.order_submit_pay).performClick();
		await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertEquals("DDZT_0001", row.get("status").getAsString());

		// The status is changed in the store row itself, which the next payment attempt checks.
		row.addProperty("status", "DDZT_0002");
		pay.findViewById(R.id.zhifubao_layout).performClick();
		pay.findViewById(R.id.order_submit_pay).performClick();
		await(() -> shadowOf(pay).peekNextStartedActivity() != null);
		// The payment screen finishes itself when it moves on to the success screen.
		assertTrue(pay.isFinishing());
		OrderSuccessActivity success = follow(pay, OrderSuccessActivity.class);
		// The code arrives asynchronously, so the wait is for more text than the bare prefix.
		await(() -> text(success, R.id.order_success_code).length() > "消费码：".length());
		assertEquals("篮球场十次卡", text(success, R.id.order_success_name));
		assertEquals("消费码：" + row.get("code").getAsString(), text(success, R.id.order_success_code));
	}

	@Test
	public void aPaymentRefusedForAnOrderDeletedMeanwhileEndsWithTheReason() {
		OrderSubmitActivity pay = buyPackage();
		PersonCenterMain center = open(PersonCenterMain.class, new Intent());
		center.findViewById(R.id.person_center_order).performClick();
		ListView orders = (ListView) follow(center, OrderManagerActivity.class).findViewById(R.id.order_listview);
		await(() -> rows(orders) == 1);
		// populateItems lays out the rows, so getChildAt(0) finds the first order's view.
		shadowOf(orders).populateItems();
		orders.getChildAt(0).findViewById(R.id.ll_menu).performClick();
		await(() -> "删除订单成功".equals(ShadowToast.getTextOfLatestToast()));

		pay.findViewById(R.id.bank_layout).performClick();
		pay.findViewById(R.id.order_submit_pay).performClick();
		await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
		// The dialog shown last is closed again after the refusal.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}
}
