/*
 * Seeds teams and follows in the test store, then drives the near-teams list and a team's fans
 * list. The near list is filtered first by a keyword sent with the Enter key, then by a sport
 * picked from the title's filter dialog. A row's level badge opens the badge explanation with that
 * team's level.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.fight.sortListView.ClearEditText;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Near teams (keyword and sport filters), the badge explanation they open, and a team's fans.
 */
public class TeamListsTest extends TeamTestCase {

	@Test
	public void nearTeamsFilterByKeywordAndSportAndOpenTheBadge() {
		JsonObject captain = user(1, "队长");
		team("猛虎队", captain, "1");
		team("飞鹰队", captain, "2");
		team("猛龙队", captain, "1");
		TeamNearActivity activity = Robolectric.buildActivity(TeamNearActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.team_near_listview);
		await(() -> texts(list, R.id.team_name).size() == 3);

		ClearEditText search = activity.findViewById(R.id.filter_edit);
		// The search box is made the activity's current focus before the Enter key is sent, and
		// the search runs on that key.
		shadowOf(activity).setCurrentFocus(search);
		search.setText("猛");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		await(() -> texts(list, R.id.team_name).equals(Arrays.asList("猛虎队", "猛龙队")));

		assertTrue("the filter icon shows", activity.findViewById(R.id.iv_activity_title_right).isShown());
		activity.findViewById(R.id.iv_activity_title_right).performClick();
		// Picking near_zuqiu_text leaves only 飞鹰队, the one team with sportsType 2. The keyword 猛
		// no longer narrows the list.
		ShadowDialog.getLatestDialog().findViewById(R.id.near_zuqiu_text).performClick();
		await(() -> texts(list, R.id.team_name).equals(Collections.singletonList("飞鹰队")));

		row(list, 1).findViewById(R.id.lv).performClick();
		Intent badge = next(activity);
		// A team with no level passes teamlevel 0, and level 0 shows the xiaodong_team_hot_no
		// image.
		assertEquals(0, badge.getIntExtra("teamlevel", -1));
		TeamHotActivity hot = Robolectric.buildActivity(TeamHotActivity.class, badge).setup().get();
		assertEquals(R.drawable.xiaodong_team_hot_no,
				shadowOf(((ImageView) hot.findViewById(R.id.hot_img)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void followersShowAsTheTeamsFans() {
		JsonObject captain = user(1, "队长");
		int teamId = team("猛虎队", captain, "1");
		follow(user(2, "小明"), teamId);
		follow(user(3, "小红"), teamId);
		logIn(captain);
		TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class,
				new Intent().putExtra("teamId", teamId)).setup().get();
		// Two follows make the count read 粉丝 2. Clicking it opens a list of both followers, in the
		// order the follows were added.
		await(() -> ((TextView) detail.findViewById(R.id.team_detail_fans)).getText().toString().equals("粉丝 2"));
		detail.findViewById(R.id.team_detail_fans).performClick();

		TeamFansActivity fans = Robolectric.buildActivity(TeamFansActivity.class, next(detail)).setup().get();
		ListView list = fans.findViewById(R.id.team_fans_listview);
		await(() -> texts(list, R.id.item_name).equals(Arrays.asList("小明", "小红")));
	}
}
