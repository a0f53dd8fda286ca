/*
 * Each test posts a request through ActionController.postDate from a bare XiaoDongBaseActivity and
 * records the listener's callbacks in a Recorder, then checks them against the rows of the
 * server's store. The appVersion helper posts and waits for a success. The trainPage helper posts
 * a list request, waits for a given number of callbacks, then settles so that any refresh running
 * behind a cached answer finishes before the next visit. Cutting the network through the
 * ConnectivityManager shadow, or editing StaticConstant.UrlMap, steers a request into the offline
 * and unknown-address branches.
 */
package com.privania.xiaodongandroid.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.controller.ActionController;
import com.privania.xiaodongandroid.base.listener.IResultListener;
import com.privania.xiaodongandroid.manager.SDS_COMMON_GET_APP_VERSION;
import com.privania.xiaodongandroid.manager.SDS_TRAIN_GET_TRAIN_LIST;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import privania.vo.base.CBaseParam;
import privania.vo.base.CBaseResult;
import privania.vo.base.common.CAppVersionResult;
import privania.vo.base.train.CTrainListResult;
import privania.vo.base.train.CTrainParam;

/**
 * The path every screen's request takes: ActionController → a manager → UtilHttp → the backend
 * stand-in → the listener, through BaseManager's token, passport, failure, offline and
 * unknown-action branches and its page cache.
 */
public class RequestPathTest extends ServerTestCase {

	/**
	 * Built fresh before each test; it is the Context handed to postDate and the source of the
	 * ConnectivityManager that the offline tests switch off.
	 */
	private XiaoDongBaseActivity activity;

	/** Records what the manager hands back. */
	static class Recorder implements IResultListener {
		/**
		 * Counts onStart calls; every post here expects exactly one, even when the action has no
		 * address and nothing else follows.
		 */
		int started;
		final List<Object> successes = new ArrayList<>();
		final List<String> failures = new ArrayList<>();
		int connectionErrors;

		public void onStart() {
			started++;
		}

		public void onSuccess(Object result) {
			successes.add(result);
		}

		public void onFailure(String result) {
			failures.add(result);
		}

		/**
		 * Not recorded: no test in this class checks the net-error or invalid-user callbacks.
		 */
		public void onNetError() {
		}

		public void onUserInvalid() {
		}

		public void onConnectionError() {
			connectionErrors++;
		}
	}

	@Before
	public void openScreen() {
		activity = Robolectric.buildActivity(XiaoDongBaseActivity.class).setup().get();
	}

	/**
	 * The await ends on the first success; the offline branch also delivers one, carrying a false
	 * status. Any other outcome fails after the ten-second limit.
	 */
	private Recorder appVersion() {
		Recorder recorder = new Recorder();
		ActionController.postDate(activity, SDS_COMMON_GET_APP_VERSION.class, new CBaseParam(), recorder);
		await(() -> !recorder.successes.isEmpty());
		return recorder;
	}

	@Test
	public void resultTravelsFromServerToListener() {
		Recorder recorder = appVersion();

		assertEquals(1, recorder.started);
		CAppVersionResult result = (CAppVersionResult) recorder.successes.get(0);
		assertTrue(result.isStatus());
		// Compared with the first row of the seeded appVersion table, so changing the seed changes
		// the expected value.
		assertEquals(store().table("appVersion").get(0).get("appVersion").getAsInt(), result.getAppVersion());
	}

	@Test
	public void firstRequestFetchesTheTokenOnce() {
		appVersion();
		// The second call must reuse the token held in base info; a second fetch would add a
		// second row to the token table.
		appVersion();

		List<JsonObject> tokens = store().table("token");
		assertEquals(1, tokens.size());
		assertEquals(tokens.get(0).get("token").getAsString(), StaticConstant.getBaseInfo(activity).getToken());
	}

	@Test
	public void deviceGetsItsPassportAndKeepsTheUserId() {
		appVersion();

		// Filled by the first request's passport step; the same uid must also appear in the
		// store's user table.
		int uid = StaticConstant.userInfoResult.getPassport().getUid();
		assertNotNull(store().find("user", "userId", uid));
		assertEquals(uid, StaticConstant.getBaseInfo(activity).getUser_id());
		// The default is 0, so a missing key only passes if the uid itself happens to be 0.
		assertEquals(uid, UtilSharedPreferences.getInstance(activity).getInt("UserId", 0));
	}

	@Test
	public void offlineRequestReportsConnectionError() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);

		Recorder recorder = appVersion();

		// Offline, the manager calls onConnectionError once and also onSuccess, with a result
		// whose status is false.
		assertEquals(1, recorder.connectionErrors);
		assertFalse(((CBaseResult) recorder.successes.get(0)).isStatus());
	}

	@Test
	public void actionMissingFromTheAddressMapReachesNoListener() {
		// The first call fills UrlMap and fetches the token, so the removal that follows leaves
		// only the address lookup missing.
		appVersion();
		StaticConstant.UrlMap.remove("SDS_COMMON_GET_APP_VERSION");

		Recorder recorder = new Recorder();
		ActionController.postDate(activity, SDS_COMMON_GET_APP_VERSION.class, new CBaseParam(), recorder);
		// settle rather than await, because no callback other than onStart is expected; it simply
		// runs the looper for 300 ms.
		settle();

		assertEquals(1, recorder.started);
		assertTrue(recorder.successes.isEmpty());
		assertTrue(recorder.failures.isEmpty());
		assertEquals(0, recorder.connectionErrors);
	}

	/**
	 * All callers pass 1: a cached page answers once, and its refresh happens behind it without a
	 * second callback. The settle lets that refresh write the cache before the next visit.
	 */
	private Recorder trainPage(int expectedCalls) {
		Recorder recorder = new Recorder();
		CTrainParam param = new CTrainParam();
		param.setPage(1);
		ActionController.postDate(activity, SDS_TRAIN_GET_TRAIN_LIST.class, param, recorder);
		await(() -> recorder.successes.size() + recorder.failures.size() >= expectedCalls);
		settle();
		return recorder;
	}

	/**
	 * Reads the first success only; it throws if the visit produced a failure instead.
	 */
	private static int trains(Recorder recorder) {
		return ((CTrainListResult) recorder.successes.get(0)).getTrainList().size();
	}

	@Test
	public void pageCacheStaysForTheNextVisitWhenARefreshFindsNoConnection() {
		int seeded = store().table("train").size();
		trainPage(1);
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The first visit has already filled the cache, so both visits below can only be answered
		// from it.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		assertEquals(seeded, trains(trainPage(1)));
		// The first offline refresh must not have dropped the cache, or this second visit would
		// find nothing to serve.
		assertEquals("still served offline", seeded, trains(trainPage(1)));
	}

	@Test
	public void pageCacheServesTheCacheRefreshesItAndDropsItOnFailure() {
		int seeded = store().table("train").size();
		Recorder first = trainPage(1);
		assertEquals(seeded, trains(first));

		JsonObject added = new JsonObject();
		added.addProperty("name", "乒乓球入门");
		store().insert("train", added);
		// The store now holds seeded + 1 rows, but the cache answers first, with the old count and
		// a single success.
		Recorder cached = trainPage(1);
		assertEquals("served once, from the cache", 1, cached.successes.size());
		assertEquals(seeded, trains(cached));
		assertEquals("the cache was refreshed behind it", seeded + 1, trains(trainPage(1)));

		// The server knows no action with this name, so every refresh from here on fails.
		StaticConstant.UrlMap.put("SDS_TRAIN_GET_TRAIN_LIST", server.baseUrl() + "NO_SUCH_ACTION");
		// This visit is still answered from the cache; it is the refresh behind it that fails and
		// drops the cache.
		assertEquals(seeded + 1, trains(trainPage(1)));
		Recorder failed = trainPage(1);
		assertTrue("the failed refresh dropped the cache", failed.successes.isEmpty());
		assertEquals(1, failed.failures.size());
		// With no cache left, the failed request reaches onFailure once, with a null message.
		assertNull(failed.failures.get(0));
	}
}
