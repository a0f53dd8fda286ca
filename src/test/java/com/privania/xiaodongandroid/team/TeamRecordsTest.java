/*
 * Checks the match records on a team's detail, the ranking a record opens, and the star-team
 * application. Match entries are seeded as matchSignUp rows that join a match id, a team id and a
 * score. The tests then read what the detail and ranking screens draw from them. Which records a
 * viewer sees depends on whether they follow the team. The star-team screen enables its next step
 * once the captain has a team other than the one set to teamLevel 1000.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A team's match records and a match's ranking; the badge explanations and the star-team
 * application.
 */
public class TeamRecordsTest extends TeamTestCase {

	/**
	 * Each call adds one row. scores is what the ranking shows in its ranking column for that
	 * team.
	 */
	private void signUp(int matchId, int teamId, int scores) {
		JsonObject signUp = new JsonObject();
		signUp.addProperty("matchId", matchId);
		signUp.addProperty("teamId", teamId);
		signUp.addProperty("scores", scores);
		store().insert("matchSignUp", signUp);
	}

	private TeamDetailActivity detail(int teamId) {
		TeamDetailActivity activity = Robolectric.buildActivity(TeamDetailActivity.class,
				new Intent().putExtra("teamId", teamId)).setup().get();
		// Waits for the name, so the records list is filled before it is read.
		await(() -> ((TextView) activity.findViewById(R.id.team_detail_name)).length() > 0);
		return activity;
	}

	@Test
	public void followersSeeAllRecordsAndOpenAMatchRanking() {
		JsonObject captain = user(1, "队长");
		JsonObject fan = user(2, "球迷");
		int tigers = team("猛虎队", captain, "1");
		int eagles = team("飞鹰队", captain, "1");
		signUp(1, tigers, 2);
		signUp(1, eagles, 1);
		signUp(3, tigers, 0);
		logIn(fan);
		ListView records = detail(tigers).findViewById(R.id.team_detail_records);
		// Before following, the fan sees one record, 北大校园篮球联赛, out of the tiger team's two
		// sign-ups.
		assertEquals(Collections.singletonList("北大校园篮球联赛"), texts(records, R.id.match_name));

		follow(fan, tigers);
		TeamDetailActivity activity = detail(tigers);
		ListView all = activity.findViewById(R.id.team_detail_records);
		// After following, a freshly built detail shows both records, and the first is still open
		// for sign-up.
		assertEquals(2, texts(all, R.id.match_name).size());
		assertEquals("报名中", texts(all, R.id.match_status).get(0));

		row(all, 0).performClick();
		Intent intent = next(activity);
		assertEquals(1, intent.getIntExtra("matchId", 0));
		// The record row passes matchId as an int and the sport as a String.
		assertEquals("1", intent.getStringExtra("sportsType"));
		TeamMatchRecodeActivity ranking = Robolectric.buildActivity(TeamMatchRecodeActivity.class, intent).setup().get();
		ListView teams = ranking.findViewById(R.id.matchrecode_listview);
		await(() -> texts(teams, R.id.team_name).equals(Arrays.asList("猛虎队", "飞鹰队")));
		// Both teams of match 1 are listed, each showing its scores: 2 for the tigers and 1 for
		// the eagles.
		assertEquals(Arrays.asList("2", "1"), texts(teams, R.id.ranking));
	}

	@Test
	public void aRankingRowReusedForALowerTeamLosesTheTopThreeColour() {
		JsonObject captain = user(1, "队长");
		int tigers = team("猛虎队", captain, "1");
		int eagles = team("飞鹰队", captain, "1");
		signUp(1, tigers, 1);
		signUp(1, eagles, 4);
		logIn(captain);
		TeamDetailActivity activity = detail(tigers);
		row(activity.findViewById(R.id.team_detail_records), 0).performClick();
		TeamMatchRecodeActivity ranking = Robolectric.buildActivity(TeamMatchRecodeActivity.class, next(activity)).setup().get();
		ListView teams = ranking.findViewById(R.id.matchrecode_listview);
		await(() -> texts(teams, R.id.ranking).equals(Arrays.asList("1", "4")));
		// Row 0 is passed as convertView, so the adapter redraws a view it already drew for
		// ranking 1. Drawn for ranking 4, it must end with the gray circle background.
		View reused = teams.getAdapter().getView(1, row(teams, 0), teams);
		ImageView back = reused.findViewById(R.id.ranking_back);
		assertEquals(R.drawable.linearlayout_circle_back_gray, shadowOf(back.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void captainAppliesForStarTeams() {
		JsonObject captain = user(1, "队长");
		int star = team("星级队", captain, "1");
		store().find("team", "id", star).addProperty("teamLevel", 1000);
		logIn(captain);
		ActivityController<TeamSignExplainActivity> explain = Robolectric.buildActivity(TeamSignExplainActivity.class).setup();
		View next = explain.get().findViewById(R.id.next_one_layout);
		// The captain's only team has teamLevel 1000, and with it the next step stays disabled.
		await(() -> !next.isEnabled());

		int plain = team("猛虎队", captain, "1");
		// Pausing and resuming makes the screen look at the captain's teams again, now including
		// 猛虎队, and enable the next step.
		explain.pause().resume();
		await(next::isEnabled);
		next.performClick();
		TeamSelectActivity select = Robolectric.buildActivity(TeamSelectActivity.class, next(explain.get())).setup().get();
		ListView list = select.findViewById(R.id.team_select_listview);
		await(() -> texts(list, R.id.item_name).size() == 2);
		// The row with teamLevel 1000 has no check box, so only 猛虎队 can be chosen. Applying stores
		// a starApply row with its id and shows a dialog that konw_click closes.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.check_state).getVisibility());
		row(list, 1).findViewById(R.id.check_state).performClick();
		select.findViewById(R.id.next_one_layout).performClick();
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.konw_click) != null);
		assertEquals(plain, store().table("starApply").get(0).get("teamId").getAsInt());
		Dialog done = ShadowDialog.getLatestDialog();
		assertTrue(done.isShowing());
		done.findViewById(R.id.konw_click).performClick();
		assertFalse(done.isShowing());
	}

	@Test
	public void captainBadgeOpensTheManagerExplanation() {
		JsonObject captain = user(1, "队长");
		team("猛虎队", captain, "1");
		logIn(captain);
		TeamMainActivity tab = Robolectric.buildActivity(TeamMainActivity.class).setup().get();
		ListView list = tab.findViewById(R.id.team_list);
		await(() -> texts(list, R.id.team_name).size() == 1);
		// Row 1 holds the only team. Its captain badge opens the captain explanation, which hides
		// the next step.
		row(list, 1).findViewById(R.id.is_captain).performClick();
		TeamCaptainSignExplainActivity explain = Robolectric.buildActivity(TeamCaptainSignExplainActivity.class,
				next(tab)).setup().get();
		assertEquals(View.GONE, explain.findViewById(R.id.next_one_layout).getVisibility());
	}
}
