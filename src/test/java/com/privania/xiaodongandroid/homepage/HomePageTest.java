package com.privania.xiaodongandroid.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.OnePageGallery;
import com.privania.xiaodongandroid.coach.CoachMainActivity;
import com.privania.xiaodongandroid.datedialog.ActivityBottomGroup;
import com.privania.xiaodongandroid.order.CheckCityActivity;
import com.privania.xiaodongandroid.personcenter.PersonCenterMain;
import com.privania.xiaodongandroid.regist.RegistLoginActivity;
import com.privania.xiaodongandroid.venues.GroundActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The home page of the other version: its pictures with one position dot each, its entries (场地
 * opens the venue list; the personal centre only with a passport), and back asking once more before
 * leaving.
 */
public class HomePageTest extends ServerTestCase {

	private static String next(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Runs the main looper's due tasks one at a time while its clock moves on 10 ms a step, until
	 * the condition holds or the time is up: a picture's slide posts itself until its time is over,
	 * so idling at a standing clock never ends while one slides.
	 */
	private static void step(long millis, BooleanSupplier done) throws InterruptedException {
		long end = SystemClock.uptimeMillis() + millis;
		while (SystemClock.uptimeMillis() < end && !done.getAsBoolean()) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			Thread.sleep(1);
		}
	}

	@Test
	public void picturesMoveOnAndEntries() throws InterruptedException {
		// shown once the pictures are in, so that the first, immediate step is the one taken before
		// the gallery is laid out
		ActivityController<HomePageActivity> screen = Robolectric.buildActivity(HomePageActivity.class).create();
		HomePageActivity home = screen.get();
		LinearLayout dots = (LinearLayout) home.findViewById(R.id.gl_main_gallery_index);
		OnePageGallery gallery = (OnePageGallery) home.findViewById(R.id.gl_main);
		step(60000, () -> dots.getChildCount() == 3);
		assertEquals(Integer.MAX_VALUE, gallery.getAdapter().getCount());
		screen.start().postCreate(null).resume().visible();
		step(6000, () -> false);
		assertEquals("4 seconds on, the next picture", 1, gallery.getSelectedItemPosition());

		home.findViewById(R.id.changdi).performClick();
		Intent ground = shadowOf(home).getNextStartedActivity();
		assertEquals(GroundActivity.class.getName(), ground.getComponent().getClassName());
		ListView venues = (ListView) Robolectric.buildActivity(GroundActivity.class, ground).setup().get()
				.findViewById(R.id.activity_venue_listview);
		await(() -> venues.getAdapter().getCount() - venues.getHeaderViewsCount() - venues.getFooterViewsCount() == 3);
		home.findViewById(R.id.jiaolian).performClick();
		assertEquals(CoachMainActivity.class.getName(), next(home));
		home.findViewById(R.id.saishi).performClick();
		Intent matches = shadowOf(home).getNextStartedActivity();
		assertEquals(ActivityBottomGroup.class.getName(), matches.getComponent().getClassName());
		assertEquals(111, matches.getIntExtra("viewchoose", 0));

		home.findViewById(R.id.person_center_home).performClick();
		assertEquals(PersonCenterMain.class.getName(), next(home));
		StaticConstant.userInfoResult = null;
		home.findViewById(R.id.person_center_home).performClick();
		assertEquals(RegistLoginActivity.class.getName(), next(home));

		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(Robolectric.buildActivity(CheckCityActivity.class).setup().get().isFinishing());
	}
}
