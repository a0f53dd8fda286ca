/*
 * Fills matchSignUp with two of the user's own sign-ups, one through a team the user belongs to,
 * and one by another user. It then checks that MySelfCompetitionActivity lists the user's three
 * matches. Clicking a row's logo starts the details screen and records a matchRead row. Deleting a
 * row hides that match, and it stays hidden after the list is opened again.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;

import org.junit.Test;

/** My matches: the ones I signed up for, alone or with my team; opening one marks it read; deleting one takes it off. */
public class MySelfCompetitionActivityTest extends MyselfCase {

	@Test
	public void listsOpensAndDeletesMyMatches() {
		JsonObject me = logIn(user("小李"));
		row("matchSignUp", "matchId", 1, "userId", id(me));
		row("matchSignUp", "matchId", 3, "userId", id(me));
		row("matchSignUp", "matchId", 4, "teamId", id(team("猛龙队", me)));
		// Match 2 belongs to another user and must not appear, which is why three rows are
		// expected.
		row("matchSignUp", "matchId", 2, "userId", id(user("小王")));

		MySelfCompetitionActivity matches = open(MySelfCompetitionActivity.class, null);
		ListView list = matches.findViewById(R.id.myself_competition_lv);
		await(() -> list.getAdapter().getCount() == 3);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("北大校园篮球联赛", ((TextView) first.findViewById(R.id.match_name)).getText().toString());
		assertEquals("报名中", ((TextView) first.findViewById(R.id.match_signup_status)).getText().toString());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("报名结束", ((TextView) second.findViewById(R.id.match_signup_status)).getText().toString());

		first.findViewById(R.id.match_logo).performClick();
		// The details screen may start after the click returns, so the test waits for it before
		// taking the intent.
		await(() -> shadowOf(matches).peekNextStartedActivity() != null);
		Intent details = shadowOf(matches).getNextStartedActivity();
		assertEquals(NewCompetitionDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(1, details.getIntExtra("matchId", 0));
		assertEquals(1, store().table("matchRead").size());

		// The details extra shows the first row is match 1. The hidden row checked below shows the
		// second is match 3.
		second.findViewById(R.id.delete).performClick();
		await(() -> list.getAdapter().getCount() == 2);
		// A new screen reading the store again still shows two rows, so the deletion is kept in
		// the store, in myMatchHidden.
		ListView reopened = open(MySelfCompetitionActivity.class, null).findViewById(R.id.myself_competition_lv);
		await(() -> reopened.getAdapter().getCount() == 2);
		assertTrue(store().select("myMatchHidden", r -> r.get("matchId").getAsInt() == 3).size() == 1);
	}
}
