/*
 * Tests NewCompetitionDetailsActivity for a given match id, and also lends its helpers to the
 * other tests of the package. open builds the screen with a matchId extra and keeps its controller
 * in the static screen so callers can pause and resume it; it returns only once the match name
 * shows. text reads a TextView, and follow checks an intent's target class before building that
 * activity with the intent. The tests check each toggle through the store's matchCollect,
 * matchInteract, matchShare and matchReward tables and through the intents the screen starts.
 */
package com.privania.xiaodongandroid.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.dialog.ShareDialog;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The match details: information, favourite, like, share, the signed-up teams and persons and the screens they open. */
public class MatchDetailsTest extends CompetitionTestCase {

	/**
	 * Static so that CommentsTest can pause and resume the last opened screen; each call to open
	 * overwrites it.
	 */
	static ActivityController<NewCompetitionDetailsActivity> screen;

	static NewCompetitionDetailsActivity open(int matchId) {
		screen = Robolectric.buildActivity(NewCompetitionDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NewCompetitionDetailsActivity.class).putExtra("matchId", matchId)).setup();
		NewCompetitionDetailsActivity activity = screen.get();
		// Returns only once the match name shows, so callers never read fields before the match
		// has arrived.
		await(() -> text(activity, R.id.match_name).length() > 0);
		return activity;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Starts the screen the intent names, as the system would. */
	static <T extends android.app.Activity> T follow(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building the activity with the very intent that was started passes its extras on.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void showsTheMatchAndTogglesFavouriteAndLike() {
		logIn(user(1, "小明"));
		NewCompetitionDetailsActivity details = open(1);
		// For match 1 the sign-up button reads "我要报名", the team section is hidden and nobody has
		// liked the match yet.
		assertEquals("12人一队", text(details, R.id.match_guige));
		assertEquals("北京大学五四体育场", text(details, R.id.match_location));
		assertEquals("我要报名", text(details, R.id.competition_details_will_baoming));
		assertEquals(View.GONE, details.findViewById(R.id.competition_details_team_layout).getVisibility());
		assertEquals("暂时无人赞", text(details, R.id.competition_details_zan_tv));

		// The same title icon adds and then removes the favourite, and each step is checked by the
		// matchCollect row count.
		details.findViewById(R.id.iv_activity_title_right).performClick();
		await(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, store().table("matchCollect").size());
		details.findViewById(R.id.iv_activity_title_right).performClick();
		await(() -> store().table("matchCollect").isEmpty());

		// A like stores one matchInteract row and shows "小明等1人赞过"; a second click removes the row
		// and restores "暂时无人赞".
		details.findViewById(R.id.competition_details_zan).performClick();
		await(() -> text(details, R.id.competition_details_zan_tv).equals("小明等1人赞过"));
		assertEquals(1, store().table("matchInteract").size());
		details.findViewById(R.id.competition_details_zan).performClick();
		await(() -> text(details, R.id.competition_details_zan_tv).equals("暂时无人赞"));
		assertTrue(store().table("matchInteract").isEmpty());

		// after a favourite the screen still reloads its own match when it comes back
		JsonObject comment = new JsonObject();
		comment.addProperty("matchId", 1);
		comment.addProperty("userId", 1);
		comment.addProperty("type", "2");
		comment.addProperty("message", "加油");
		comment.addProperty("userName", "小明");
		comment.addProperty("gender", "1");
		store().insert("matchInteract", comment);
		// Setting isgetDate before pause and resume makes the screen fetch again, so the newly
		// inserted comment shows in the count.
		details.isgetDate = true;
		screen.pause().resume();
		await(() -> text(details, R.id.competition_details_comment_num).equals("已有1条评论"));
		assertFalse(details.isFinishing());

		details.findViewById(R.id.competition_details_fenxiang).performClick();
		ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
		// Sharing through dialog_tongxunlu records one matchShare row for match 1.
		share.findViewById(R.id.dialog_tongxunlu).performClick();
		await(() -> store().table("matchShare").size() == 1);
		assertEquals(1, store().table("matchShare").get(0).get("matchId").getAsInt());

		details.findViewById(R.id.competition_details_will_baoming).performClick();
		Intent signUp = shadowOf(details).getNextStartedActivity();
		assertEquals(CompetitionSingUpActivity.class.getName(), signUp.getComponent().getClassName());
		// The sign-up intent carries minNum 5 and maxNum 12; the 12 matches the "12人一队" shown on
		// the screen.
		assertEquals(5, signUp.getIntExtra("minNum", 0));
		assertEquals(12, signUp.getIntExtra("maxNum", 0));
	}

	@Test
	public void aShareToWeiboIsCountedOnce() {
		logIn(user(1, "小明"));
		NewCompetitionDetailsActivity details = open(1);
		details.findViewById(R.id.competition_details_fenxiang).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_signa).performClick();
		await(() -> store().table("matchShare").size() > 0);
		// settle runs before the count is read again, so a second row from the same share would be
		// counted too; exactly one must remain.
		settle();
		assertEquals(1, store().table("matchShare").size());
	}

	@Test
	public void opensTheRulesNoticeAndSchedule() {
		NewCompetitionDetailsActivity details = open(1);
		details.findViewById(R.id.competition_details_bisaiguize).performClick();
		// Rules, notice and schedule each open through follow. Their content is checked by heading
		// text in the HTML that the WebView loaded with a base URL.
		CompetitionOtherInfoActivity rules = follow(CompetitionOtherInfoActivity.class, shadowOf(details).getNextStartedActivity());
		WebView web = rules.findViewById(R.id.web);
		await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("比赛规则"));

		details.findViewById(R.id.competition_details_baomingxuzhi).performClick();
		CompetitionOtherInfoActivity notice = follow(CompetitionOtherInfoActivity.class, shadowOf(details).getNextStartedActivity());
		WebView noticeWeb = notice.findViewById(R.id.web);
		await(() -> shadowOf(noticeWeb).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(noticeWeb).getLastLoadDataWithBaseURL().data.contains("报名须知"));

		details.findViewById(R.id.competition_details_saicheng).performClick();
		CompetitionScheduleActivity schedule = follow(CompetitionScheduleActivity.class, shadowOf(details).getNextStartedActivity());
		WebView scheduleWeb = schedule.findViewById(R.id.web);
		await(() -> shadowOf(scheduleWeb).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(scheduleWeb).getLastLoadDataWithBaseURL().data.contains("小组赛"));
	}

	@Test
	public void closedMatchListsTeamsAndPersonsWithTheirLikes() {
		JsonObject me = user(1, "小明");
		JsonObject other = user(2, "小红");
		logIn(me);
		// Team "燕园队" has 小红 alone. It is signed up to match 3 once as a team, with scores 3, and
		// 小红 is signed up once as a person, with teamId 0.
		int teamId = team("燕园队", other);
		int teamEntry = signUp(3, teamId, other);
		signUp(3, 0, other);
		NewCompetitionDetailsActivity details = open(3);
		assertEquals("截止报名", text(details, R.id.competition_details_will_baoming));
		// Sign-up for match 3 is closed and the logged-in user has not signed up, so the button is
		// disabled.
		assertFalse("not signed up: no more sign-up", details.findViewById(R.id.competition_details_will_baoming).isEnabled());
		ViewGroup teams = details.findViewById(R.id.competition_details_team_listview);
		assertEquals(1, teams.getChildCount());
		assertEquals("燕园队", ((TextView) teams.getChildAt(0).findViewById(R.id.team_name)).getText().toString());
		// The "3" shown for the team matches the scores value that signUp stores for team rows.
		assertEquals("3", ((TextView) teams.getChildAt(0).findViewById(R.id.match_status)).getText().toString());

		teams.getChildAt(0).findViewById(R.id.reward_img).performClick();
		await(() -> "1".equals(((TextView) ((ViewGroup) details.findViewById(R.id.competition_details_team_listview))
				.getChildAt(0).findViewById(R.id.reward_count)).getText().toString()));
		// The like on the team is stored with accusativeId set to the sign-up row id, not the team
		// id. After the like its button is disabled.
		assertEquals(teamEntry, store().table("matchReward").get(0).get("accusativeId").getAsInt());
		ViewGroup liked = details.findViewById(R.id.competition_details_team_listview);
		assertFalse("a team is liked once", liked.getChildAt(0).findViewById(R.id.reward_img).isEnabled());

		// Clicking the team name opens TeamDetailActivity with that team's id.
		liked.getChildAt(0).findViewById(R.id.team_name).performClick();
		Intent team = shadowOf(details).getNextStartedActivity();
		assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
		assertEquals(teamId, team.getIntExtra("teamId", 0));

		details.findViewById(R.id.competition_details_more_team).performClick();
		CompetitionDetailsMoreTeamsActivity more = follow(CompetitionDetailsMoreTeamsActivity.class, shadowOf(details).getNextStartedActivity());
		// The more-teams screen lists the one team. Liking the person on the persons screen adds a
		// second matchReward row.
		assertEquals(1, ((ListView) more.findViewById(R.id.competition_details_team_listview)).getAdapter().getCount());
		details.findViewById(R.id.competition_details_more_person).performClick();
		CompetitionDetailsPersonActivity persons = follow(CompetitionDetailsPersonActivity.class, shadowOf(details).getNextStartedActivity());
		ListView people = persons.findViewById(R.id.competition_details_person_listview);
		people.getAdapter().getView(0, null, people).findViewById(R.id.reward_img).performClick();
		await(() -> "1".equals(((TextView) people.getAdapter().getView(0, null, people).findViewById(R.id.reward_count)).getText().toString()));
		assertEquals(2, store().table("matchReward").size());

		details.findViewById(R.id.competition_details_zan).performClick();
		await(() -> text(details, R.id.competition_details_zan_tv).startsWith("小明"));
		details.findViewById(R.id.competition_details_zan_tv).performClick();
		CompetitionDetailPraiseListActivity praise = follow(CompetitionDetailPraiseListActivity.class, shadowOf(details).getNextStartedActivity());
		// After a like, tapping the like text opens the praise list, whose title reads "1人赞过".
		assertEquals("1人赞过", text(praise, R.id.tv_activity_title));
	}
}
