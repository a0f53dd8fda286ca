/*
 * Drives the teams tab for a logged-in and a logged-out user. The my-teams list shows teams the
 * user created or joined, the followed list shows teams they follow, and other teams appear in
 * neither. My teams load ten at a time, and the next page is added from the load-more footer. A
 * pull-to-refresh header has zero height at rest. The last test compares text colours with a pixel
 * of the switch background in both states.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.loginregist.LoginActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The teams tab: my teams (a page at a time) and followed teams, and the screens it opens.
 */
public class TeamTabTest extends TeamTestCase {

	@Test
	public void listsMyAndFollowedTeamsAndOpensThem() {
		JsonObject me = user(1, "小明");
		JsonObject other = user(2, "小红");
		int mine = team("猛虎队", me, "1");
		int joined = team("飞鹰队", other, "2");
		join(joined, me);
		int followed = team("雄狮队", other, "1");
		follow(me, followed);
		// A team with no tie to the user, which neither list may show.
		team("无关队", other, "1");
		logIn(me);

		TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.team_list);
		await(() -> texts(list, R.id.team_name).size() == 2);
		assertEquals(Arrays.asList("猛虎队", "飞鹰队"), texts(list, R.id.team_name));
		// the captain's badge only on the team I created
		View first = row(list, 1);
		assertEquals(View.VISIBLE, first.findViewById(R.id.is_captain).getVisibility());
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.is_captain).getVisibility());

		first.findViewById(R.id.team_listitem).performClick();
		Intent detail = next(activity);
		assertEquals(TeamDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(mine, detail.getIntExtra("teamId", 0));

		// The followed switch reloads the same ListView with followed teams only.
		activity.findViewById(R.id.title_select_two).performClick();
		await(() -> texts(list, R.id.team_name).equals(Collections.singletonList("雄狮队")));

		activity.findViewById(R.id.iv_activity_title_right).performClick();
		assertEquals(TeamNearActivity.class.getName(), next(activity).getComponent().getClassName());
		activity.findViewById(R.id.title_select_one).performClick();
		await(() -> texts(list, R.id.team_name).size() == 2);
		activity.findViewById(R.id.create_team).performClick();
		assertEquals(TeamCreateActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void loggedOutHidesTheListAndTabsAskForLogin() {
		TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		// Logged out, the list is hidden, the followed switch opens login, and no team is written.
		assertEquals(View.GONE, activity.findViewById(R.id.team_list).getVisibility());
		activity.findViewById(R.id.title_select_two).performClick();
		assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
		settle();
		assertTrue(store().table("team").isEmpty());
	}

	@Test
	public void loadMoreAppendsTheNextPageOfMyTeams() {
		JsonObject me = user(1, "小明");
		// Eleven teams are one more than the ten the first page shows.
		for (int i = 1; i <= 11; i++) {
			team("球队" + i, me, "1");
		}
		logIn(me);
		TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.team_list);
		await(() -> texts(list, R.id.team_name).size() == 10);
		// the load-more footer, the one before the create-team footer
		row(list, list.getAdapter().getCount() - 2).findViewById(R.id.xlistview_footer_content).performClick();
		// The eleventh team is appended after the first page.
		await(() -> texts(list, R.id.team_name).size() == 11);
		assertEquals("球队11", texts(list, R.id.team_name).get(10));
	}

	@Test
	public void pullToRefreshBandIsHiddenUntilPulled() {
		JsonObject me = user(3, "小刚");
		team("猛虎队", me, "1");
		logIn(me);
		TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.team_list);
		await(() -> texts(list, R.id.team_name).size() == 1);
		settle();
		// Child 0 is the header the pull reveals, and it has height 0 at rest.
		View header = list.getChildAt(0);
		assertEquals(0, header.getHeight());

		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		// The pointer goes down at y 50 and moves in steps of 50 up to 300, a drag of 250 pixels
		// that grows the header.
		for (int y = 100; y <= 300; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		await(() -> header.getHeight() > 0);
		// let go past the band's height: it refreshes, then hides again
		list.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 50, 300, 0));
		await(() -> header.getHeight() == 0);
	}

	@Test
	public void bothTeamListSwitchesReadableInEitherState() {
		logIn(user(3, "小刚"));
		TeamMainActivity activity = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		View switches = activity.findViewById(R.id.title_apply);
		TextView mine = activity.findViewById(R.id.title_select_one);
		TextView followed = activity.findViewById(R.id.title_select_two);
		// The colour at pixel (0, 0) of the switch background bitmap is taken as the colour behind
		// both texts.
		int behind = ((BitmapDrawable) switches.getBackground()).getBitmap().getPixel(0, 0);
		assertNotEquals(behind, mine.getCurrentTextColor());
		assertNotEquals(behind, followed.getCurrentTextColor());
		assertNotEquals(mine.getCurrentTextColor(), followed.getCurrentTextColor());

		followed.performClick();
		int behindFollowed = ((BitmapDrawable) switches.getBackground()).getBitmap().getPixel(0, 0);
		// Selecting the followed switch changes the background, and both texts must still differ
		// from the new colour.
		assertNotEquals(behind, behindFollowed);
		assertNotEquals(behindFollowed, mine.getCurrentTextColor());
		assertNotEquals(behindFollowed, followed.getCurrentTextColor());
	}
}
