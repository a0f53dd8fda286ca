/*
 * Tests another user's page, given a follower, a team and two match sign-ups: one by the user in
 * person, one by their team. The records list holds one record while the viewer does not follow
 * the user and both once they do. The test asserts the follow and un-follow rows in the store and
 * the list's height when it shrinks back. It also checks that the menu offers a report but hides
 * delete-friend, and that the fans page lists the one remaining follower. The second test reaches
 * the page from the user's own tab, where every record shows.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.team.TeamFansActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Another user's page: the profile, teams and records, follow and un-follow, the menu's report. */
public class PersonSelfInfoActivityTest extends MyselfCase {

	@Test
	public void showsAUserAndFollowsAndUnfollowsThem() {
		// The profile fields are added to the object user() returned after it was inserted; the
		// assertions on them rely on the page seeing these values.
		JsonObject me = logIn(user("小李"));
		JsonObject other = user("小王");
		other.addProperty("signature", "天天打球");
		other.addProperty("loveSports", "篮球,足球,冰壶");
		JsonObject team = team("猛龙队", other);
		// Match 1 is signed up for by the user in person, match 4 by their team, which gives two
		// records in all.
		row("matchSignUp", "matchId", 1, "userId", id(other));
		row("matchSignUp", "matchId", 4, "teamId", id(team));
		// A third user follows the page's owner, so the fans count reads 1 before the viewer
		// follows.
		row("follow", "userId", id(user("小张")), "followId", id(other)).addProperty("followType", 1);

		PersonSelfInfoActivity page = open(PersonSelfInfoActivity.class,
				new Intent().putExtra("userId", id(other)));
		// The profile arrives asynchronously, so the name is awaited before anything else is read.
		await(() -> text(page, R.id.self_name).equals("小王"));
		assertEquals("天天打球", text(page, R.id.self_qianming));
		assertEquals("1", text(page, R.id.fans_count));
		assertEquals(2, ((LinearLayout) page.findViewById(R.id.self_sport_continer)).getChildCount());
		ListView grades = page.findViewById(R.id.myself_zhanjifen);
		// not followed: one record of two, and the hint to follow
		assertEquals(2, grades.getAdapter().getCount());
		assertEquals("关注后查看所有战绩！", text(page, R.id.team_grade_text));
		// Kept so that, after un-following, the list can be checked to have shrunk back to this
		// one-record height.
		int oneRecordHigh = grades.getLayoutParams().height;

		page.findViewById(R.id.guanzhu).performClick();
		awaitToast("关注成功");
		assertEquals(1, store().select("follow", f -> f.get("userId").getAsInt() == id(me)).size());
		// Two records plus the footer, against one plus the footer before following.
		assertEquals(3, grades.getAdapter().getCount());
		// settle runs the pending work so the list has laid out its children before getChildCount
		// is read.
		settle();
		assertEquals("both records and the footer are laid out", 3, grades.getChildCount());
		// Position 1 is the second record, the team's sign-up for match 4, which opens the grade
		// screen for an ended match.
		grades.getAdapter().getView(1, null, grades).performClick();
		Intent grade = shadowOf(page).getNextStartedActivity();
		assertEquals(MySelfMatchGradeActivity.class.getName(), grade.getComponent().getClassName());
		assertEquals(4, grade.getIntExtra("matchId", 0));
		assertEquals("已结束", grade.getStringExtra("matchStatus"));

		page.findViewById(R.id.guanzhu).performClick();
		awaitToast("已取消关注");
		// Un-following removes the viewer's follow row entirely rather than leaving a flag.
		assertTrue(store().select("follow", f -> f.get("userId").getAsInt() == id(me)).isEmpty());
		assertEquals(oneRecordHigh, grades.getLayoutParams().height);

		page.findViewById(R.id.iv_activity_title_right).performClick();
		View report = ShadowDialog.getLatestDialog().findViewById(R.id.report_people);
		// The shown user is not a friend, so the menu hides delete-friend.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.delete_friend).getVisibility());
		report.performClick();
		ReportActivity reportPage = follow(page, ReportActivity.class);
		assertEquals(id(other), reportPage.getIntent().getIntExtra("reportId", 0));

		// the fans page lists the user's follower
		page.findViewById(R.id.title_fans).performClick();
		ListView fans = follow(page, TeamFansActivity.class).findViewById(R.id.team_fans_listview);
		// The fans list wraps its adapter in a HeaderViewListAdapter, so the wrapped count is the
		// one compared; it is 1 because the viewer's follow was removed and only the third user
		// remains.
		await(() -> ((HeaderViewListAdapter) fans.getAdapter()).getWrappedAdapter().getCount() == 1);
	}

	@Test
	public void myRecordsPageShowsEveryRecord() {
		JsonObject me = logIn(user("小李"));
		row("matchSignUp", "matchId", 1, "userId", id(me));
		row("matchSignUp", "matchId", 4, "userId", id(me));
		// A null intent opens the user's own tab; the records row there leads to the same page in
		// its own-records mode.
		MySelfActivity tab = open(MySelfActivity.class, null);
		tab.findViewById(R.id.myself_grade_layout).performClick();
		PersonSelfInfoActivity page = follow(tab, PersonSelfInfoActivity.class);
		// On the user's own page the hint text is replaced by this label, and both records show
		// without following.
		await(() -> text(page, R.id.team_grade_text).equals("所有战绩！"));
		settle();

		// both records and the footer are laid out in the list
		ListView grades = page.findViewById(R.id.myself_zhanjifen);
		assertEquals(3, grades.getChildCount());
	}
}
