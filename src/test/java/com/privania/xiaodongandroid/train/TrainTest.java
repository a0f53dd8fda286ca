/*
 * Drives the training, coach and club screens against the store that ServerTestCase seeds. It
 * checks that a list row opens a details screen showing that row's data, that the list footer
 * loads the next page or reports that there is none, and that tab clicks and sideways swipes start
 * the sibling screens. The follow helper takes the next intent a screen started, asserts which
 * class it targets and opens it. Each step of a test therefore continues from the screen the step
 * before it left.
 */
package com.privania.xiaodongandroid.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.club.ClubDetailsActivity;
import com.privania.xiaodongandroid.club.ClubMainActivity;
import com.privania.xiaodongandroid.coach.CoachDetailsActivity;
import com.privania.xiaodongandroid.coach.CoachMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Training, coaches and clubs: each list opens an entry with the data it was listed with; the three
 * tabs and the list's sideways swipes move between them; paging stops with "no more data".
 */
public class TrainTest extends ServerTestCase {

	/**
	 * setup runs the activity through create, start and resume, so its views and first requests
	 * exist when this returns.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity consumes the intent, so a second call for the same start returns the
	 * next one or null.
	 */
	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return open(screen, next);
	}

	/**
	 * getAdapter on a ListView with headers or footers returns a wrapper whose count includes
	 * them, so both are subtracted. For example, 10 courses with one header and one footer give 12
	 * − 1 − 1 = 10.
	 */
	private static ListView listed(Activity screen, int id, int rows) {
		ListView list = (ListView) screen.findViewById(id);
		// The adapter is also null-checked because the list may not have one set before the first
		// response arrives.
		await(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
		return list;
	}

	/**
	 * Sends only a down and an up at the same height, 100 ms apart, with no move events. In this
	 * test 500→100 leads to clubs and 100→500 leads to coaches.
	 */
	private static void swipe(ListView list, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 1000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 1000, 0));
	}

	@Test
	public void courseOpensWithTheDataItWasListedWith() {
		// The seeded table holds two courses, and ten copies of course 1 bring it to 12. The id is
		// removed from each copy so the store assigns a new one. The first page then shows 10, and
		// the footer loads the last 2.
		for (int i = 0; i < 10; i++) {
			JsonObject course = store().find("train", "id", 1).deepCopy();
			course.remove("id");
			store().insert("train", course);
		}
		ActivityController<TrainMainActivity> screen = Robolectric.buildActivity(TrainMainActivity.class, new Intent()).setup();
		TrainMainActivity main = screen.get();
		ListView list = listed(main, R.id.train_main_listview, 10);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		listed(main, R.id.train_main_listview, 12);
		// Adding the header count makes this the second data row. The details asserted below are
		// that row's.
		int row = list.getHeaderViewsCount() + 1;
		list.getAdapter().getView(row, null, list).performClick();

		TrainDetaisActivity details = follow(main, TrainDetaisActivity.class);
		await(() -> text(details, R.id.train_details_name).equals("游泳提高班"));
		assertEquals("费用：450", text(details, R.id.train_pay));
		assertEquals("地点：复旦大学游泳馆", text(details, R.id.train_location));
		assertEquals("联系方式：021-65640000", text(details, R.id.train_phone_one));
		assertTrue("the home icon shows", details.findViewById(R.id.iv_activity_title_right).isShown());

		// The call intent carries a tel: URI built from the phone number the screen shows.
		details.findViewById(R.id.club_details_play_phone).performClick();
		Intent call = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:021-65640000", call.getDataString());

		// back on the list, it starts again from the first page
		screen.pause().resume();
		// After pause and resume, exactly 10 rows are expected again, so the second page must be
		// dropped rather than kept.
		listed(main, R.id.train_main_listview, 10);
	}

	@Test
	public void loadingPastTheLastPageSaysSoAndKeepsTheList() {
		TrainMainActivity main = open(TrainMainActivity.class, new Intent());
		ListView list = listed(main, R.id.train_main_listview, 2);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		// With only the two seeded courses there is no second page. The footer click must toast
		// this text and leave both rows in place.
		await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		listed(main, R.id.train_main_listview, 2);
	}

	@Test
	public void coachOpensFromItsTabWithItsClubs() {
		TrainMainActivity main = open(TrainMainActivity.class, new Intent());
		main.findViewById(R.id.coach_layout).performClick();
		// The coach tab finishes the training screen as it starts the coach list.
		assertTrue(main.isFinishing());
		CoachMainActivity coaches = follow(main, CoachMainActivity.class);
		ListView list = listed(coaches, R.id.coach_main_listview, 2);
		// Item positions count header views, so the header count is the first data row.
		shadowOf(list).performItemClick(list.getHeaderViewsCount());

		CoachDetailsActivity coach = follow(coaches, CoachDetailsActivity.class);
		await(() -> text(coach, R.id.coach_details_name).equals("王教练"));
		assertEquals("收费：200元/小时", text(coach, R.id.coach_get_moey));
		assertEquals("所属俱乐部：燕园篮球俱乐部", text(coach, R.id.coach_belong_club));

		// The coach list's training tab must lead back to the training screen.
		coaches.findViewById(R.id.train_layout).performClick();
		assertEquals(TrainMainActivity.class.getName(),
				shadowOf(coaches).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void swipesLeadToClubsAndCoaches() {
		TrainMainActivity main = open(TrainMainActivity.class, new Intent());
		ListView list = listed(main, R.id.train_main_listview, 2);
		swipe(list, 500, 100);
		ClubMainActivity clubs = follow(main, ClubMainActivity.class);
		// The second swipe goes to the same training list after the club screen has started.
		swipe(list, 100, 500);
		assertEquals(CoachMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		ListView clubList = listed(clubs, R.id.club_main_listview, 2);
		shadowOf(clubList).performItemClick(clubList.getHeaderViewsCount());
		ClubDetailsActivity club = follow(clubs, ClubDetailsActivity.class);
		await(() -> text(club, R.id.club_details_name).equals("燕园篮球俱乐部"));
		assertEquals("营业时间：每天 08:00-22:00", text(club, R.id.club_have_time));
		assertEquals("电话：010-62750001", text(club, R.id.club_telephone));
		ViewGroup banner = (ViewGroup) club.findViewById(R.id.club_details_bannerview);
		// The banner's first child is the ViewPager, and the club has one picture page.
		assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
	}
}
