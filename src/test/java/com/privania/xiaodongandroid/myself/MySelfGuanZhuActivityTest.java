/*
 * Fills the follow table for a logged-in user and checks both tabs of MySelfGuanZhuActivity:
 * people and teams, each row opening its own page. Each test sets the list field before the
 * helpers run. rows() unwraps the header/footer adapter, so counts and views come from the data
 * rows only. One test pages past ten follows and unfollows a person from their page. It then
 * checks that coming back reloads from the first page without duplicates.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Follows: the people and the teams a user follows, each opening its page. */
public class MySelfGuanZhuActivityTest extends MyselfCase {

	/**
	 * Set by each test to the screen's list before rows() or names() is called.
	 */
	private BaseListView list;

	private ListAdapter rows() {
		// Returns null until the screen sets an adapter, so the waits below can poll before the
		// first load.
		return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private void follow(JsonObject user, int followId, int type) {
		// In these tests followType 1 is used for people and 2 for teams.
		row("follow", "userId", id(user), "followId", followId).addProperty("followType", type);
	}

	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < rows().getCount(); i++) {
			names.add(((TextView) rows().getView(i, null, list).findViewById(R.id.item_name)).getText().toString());
		}
		return names;
	}

	@Test
	public void backFromAPersonUnfollowedTheListStartsAgainFromTheFirstPage() {
		user("本机");
		JsonObject me = logIn(user("小李"));
		// Eleven follows are one more than the ten rows the first load shows, so a second page is
		// needed.
		for (int i = 0; i < 11; i++) {
			follow(me, id(user("球友" + i)), 1);
		}
		// Built through an ActivityController instead of open() so the test can pause and resume
		// the screen later.
		ActivityController<MySelfGuanZhuActivity> screen = Robolectric.buildActivity(MySelfGuanZhuActivity.class).setup();
		list = screen.get().findViewById(R.id.guanzhu_lv);
		await(() -> rows() != null && rows().getCount() == 10);
		// Clicking the list footer loads the next page, bringing the count to eleven.
		list.findViewById(R.id.xlistview_footer_content).performClick();
		await(() -> rows().getCount() == 11);
		String first = names().get(0);
		rows().getView(0, null, list).findViewById(R.id.team_fans_listitem).performClick();
		PersonSelfInfoActivity page = follow(screen.get(), PersonSelfInfoActivity.class);
		await(() -> text(page, R.id.self_name).equals(first));
		page.findViewById(R.id.guanzhu).performClick();
		awaitToast("已取消关注");

		// After pause and resume, the ten remaining follows must each show exactly once. The
		// unfollowed person must be gone, and no rows from the earlier pages may be left behind.
		screen.pause().resume();
		await(() -> rows().getCount() == 10 && new HashSet<>(names()).size() == 10);
		assertFalse(names().contains(first));
	}

	@Test
	public void listsFollowedPeopleAndTeams() {
		JsonObject me = logIn(user("小李"));
		JsonObject wang = user("小王");
		JsonObject team = team("猛龙队", user("小张"));
		follow(me, id(wang), 1);
		follow(me, id(team), 2);
		// This follow runs the other way, of the logged-in user by someone else, and must not
		// show. The person tab therefore holds one row.
		follow(wang, id(me), 1);

		MySelfGuanZhuActivity follows = open(MySelfGuanZhuActivity.class, null);
		list = follows.findViewById(R.id.guanzhu_lv);
		await(() -> rows() instanceof com.privania.xiaodongandroid.myself.adapter.MySelfGuanzhuPersonAdapter
				&& rows().getCount() == 1);
		View person = rows().getView(0, null, list);
		assertEquals("小王", ((TextView) person.findViewById(R.id.item_name)).getText().toString());
		person.findViewById(R.id.team_fans_listitem).performClick();
		assertEquals(id(wang), follow(follows, PersonSelfInfoActivity.class).getIntent().getIntExtra("userId", 0));

		// The second title tab switches the list to the team adapter.
		follows.findViewById(R.id.title_select_two).performClick();
		await(() -> rows() instanceof com.privania.xiaodongandroid.myself.adapter.MySelfGuanzhuTeamAdapter
				&& rows().getCount() == 1);
		View row = rows().getView(0, null, list);
		assertEquals("猛龙队", ((TextView) row.findViewById(R.id.team_name)).getText().toString());
		row.findViewById(R.id.team_listitem).performClick();
		Intent teamPage = org.robolectric.Shadows.shadowOf(follows).getNextStartedActivity();
		assertEquals(TeamDetailActivity.class.getName(), teamPage.getComponent().getClassName());
		assertEquals(id(team), teamPage.getIntExtra("teamId", 0));
	}
}
