/*
 * Tests the launch path. WelcomeActivity fetches the school list and stores it in shared
 * preferences. On the first run it opens the guide. A saved account logs in automatically; if that
 * fails, the app toasts and continues logged out. Otherwise it opens the tab host with viewchoose
 * 111. The launch helper waits for the splash to start its next screen, asserts that the splash is
 * finishing and returns that intent. The last test pages the guide to its end.
 */
package com.privania.xiaodongandroid.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.datedialog.ActivityBottomGroup;
import com.privania.xiaodongandroid.util.UtilSharedPreferences;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.account.CSchoolVO;

/**
 * The launch: the splash fetches the school list, then the first run goes to the guide, a saved
 * account signs in by itself (or says it could not and goes on logged out), and the tabs open.
 */
public class WelcomeActivityTest extends ServerTestCase {

	/**
	 * Settings are read from the application context, the same place the screens read from.
	 */
	private SettingInfo settings() {
		return SettingInfo.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Launches the splash as the launcher does and returns the screen it goes on to. */
	private Intent launch() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
		// still returns it.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	private void saveAccount(String mobile, String password) {
		// Marking the run as not first is what keeps the launch from going to the guide.
		settings().setFirst(false);
		settings().setEditUsername(mobile);
		settings().setPassword(password);
	}

	private JsonObject account(String mobile, String password) {
		JsonObject user = new JsonObject();
		// The id is 900 plus the current row count. For example, a user table of 3 rows gives 903.
		user.addProperty("userId", 900 + store().table("user").size());
		user.addProperty("mobile", mobile);
		user.addProperty("password", password);
		return store().insert("user", user);
	}

	@Test
	public void firstRunKeepsTheSchoolListAndOpensTheGuide() throws Exception {
		Intent next = launch();

		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		// The list is stored as one string under schoolList, and String2SceneList turns it back
		// into school objects.
		@SuppressWarnings("unchecked")
		List<CSchoolVO> schools = (List<CSchoolVO>) XiaoDongBaseActivity.String2SceneList(
				UtilSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("schoolList"));
		// The kept list must match the store's school table in size and first name.
		assertEquals(store().table("school").size(), schools.size());
		assertEquals(store().table("school").get(0).get("name").getAsString(), schools.get(0).getName());
	}

	@Test
	public void savedAccountSignsInByItselfAndOpensTheMatchesTab() {
		JsonObject user = account("13800000001", "secret1");
		saveAccount("13800000001", "secret1");

		Intent next = launch();

		assertEquals(ActivityBottomGroup.class.getName(), next.getComponent().getClassName());
		assertEquals(111, next.getIntExtra("viewchoose", 0));
		assertEquals(user.get("userId").getAsInt(), StaticConstant.USER_ID);
		// The chat manager must be signed in as the account's id in string form.
		assertEquals(user.get("userId").getAsString(), EMChatManager.getInstance().getCurrentUser());
		assertEquals("13800000001", StaticConstant.cLoginResult.getData().getUser().getMobile());
	}

	@Test
	public void failedAutoLoginSaysSoAndGoesOnLoggedOut() {
		account("13800000002", "secret2");
		// The saved password differs from the stored one, so the automatic login must fail.
		saveAccount("13800000002", "changed");

		Intent next = launch();

		assertEquals(ActivityBottomGroup.class.getName(), next.getComponent().getClassName());
		assertEquals("自动登录失败", ShadowToast.getTextOfLatestToast());
		// A failed automatic login must still open the tabs, with no user id and no login result.
		assertEquals(-1, StaticConstant.USER_ID);
		assertNull(StaticConstant.cLoginResult);
	}

	@Test
	public void laterRunWithoutAccountOpensTheTabsLoggedOut() {
		// Not the first run, and no account saved, so the launch opens the tabs without trying to
		// log in.
		settings().setFirst(false);

		Intent next = launch();

		assertEquals(ActivityBottomGroup.class.getName(), next.getComponent().getClassName());
		assertEquals(-1, StaticConstant.USER_ID);
		assertNull(StaticConstant.cLoginResult);
	}

	@Test
	public void guidePagesThroughFivePicturesAndTheLastOpensTheTabs() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpage);
		assertEquals(5, pager.getAdapter().getCount());

		// Item 4 is the last of the five pages. settle lets the pager lay out its pages before
		// they are clicked.
		pager.setCurrentItem(4);
		assertEquals(4, pager.getCurrentItem());
		settle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// only the last page answers a click
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}

		// Only the last page's click starts the tab host, with viewchoose 111, and it clears the
		// first-run flag.
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(ActivityBottomGroup.class.getName(), next.getComponent().getClassName());
		assertEquals(111, next.getIntExtra("viewchoose", 0));
		assertFalse(settings().isFirst());
	}
}
