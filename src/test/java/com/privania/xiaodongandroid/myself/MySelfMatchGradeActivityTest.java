/*
 * Signs the user's team up for match 4 with a score. It then opens MySelfMatchGradeActivity with
 * the match id, the user id and a status text. The team name shows, and so does the status text as
 * the rank. Clicking the match image opens the details screen. With a playing status the rank view
 * is hidden.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;

import org.junit.Test;

/** A match's grades: my team and its place; the rank is hidden while the match is on. */
public class MySelfMatchGradeActivityTest extends MyselfCase {

	@Test
	public void showsTheTeamAndItsPlace() {
		JsonObject me = logIn(user("小李"));
		JsonObject team = team("猛龙队", me);
		row("matchSignUp", "matchId", 4, "teamId", id(team)).addProperty("scores", 2);

		Intent intent = new Intent().putExtra("matchId", 4).putExtra("userId", id(me)).putExtra("matchStatus", "第2名");
		MySelfMatchGradeActivity grade = open(MySelfMatchGradeActivity.class, intent);
		await(() -> text(grade, R.id.match_team_name).equals("猛龙队"));
		// The rank shown is the matchStatus extra as passed, not a value read from the store.
		assertEquals("第2名", text(grade, R.id.match_team_rank));
		grade.findViewById(R.id.match_img).performClick();
		assertEquals(NewCompetitionDetailsActivity.class.getName(),
				shadowOf(grade).getNextStartedActivity().getComponent().getClassName());

		// putExtra on the same intent replaces matchStatus, so only the status differs between the
		// two screens.
		MySelfMatchGradeActivity playing = open(MySelfMatchGradeActivity.class, intent.putExtra("matchStatus", "正在比赛"));
		await(() -> text(playing, R.id.match_team_name).equals("猛龙队"));
		assertEquals(View.GONE, playing.findViewById(R.id.match_team_rank).getVisibility());
	}
}
