/*
 * Drives the personal centre's list screens under Robolectric against the shared store. Each test
 * logs in user 3 and seeds rows straight into store tables with row(). It then builds a screen and
 * waits with await() for the asynchronous load to fill the ListView, reads rows through text(),
 * and clicks items or buttons. Effects are checked on the screen (adapter counts, next started
 * activity, toasts) and in the store; store changes are awaited because the screens reach it only
 * asynchronously. withMe() supplies the CPersonalVO extra for MyMatchActivity and
 * ApplySponsorPlayActivity, while the message screens are built with no intent.
 */
package com.privania.xiaodongandroid.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.chat.SocialTestCase;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.personal.CPersonalVO;

/**
 * The personal centre's lists: my matches, match and challenge messages, the message centre,
 * and my challenges and acceptances, seen by Cal on a device whose passport is Ann's account.
 */
public class PersonalListsTest extends SocialTestCase {

	/**
	 * Lays out the list's item views first, because a ListView under Robolectric has no children
	 * until populated. getChildAt(row) then returns the view for that position, and the id is
	 * looked up inside it.
	 */
	private String text(ListView list, int row, int id) {
		shadowOf(list).populateItems();
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/**
	 * Builds a row from alternating key and value arguments, each value stored as its
	 * String.valueOf text, so 3 becomes "3". An odd argument count throws
	 * ArrayIndexOutOfBoundsException on the last key. The returned row carries an "id" that was
	 * never passed in, and callers read it for foreign keys.
	 */
	private JsonObject row(String table, Object... pairs) {
		JsonObject row = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			row.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
		}
		return store().insert(table, row);
	}

	/**
	 * User 3 is the account whose sign-ups, messages, challenges and replies the tests seed.
	 */
	private void logInCal() {
		logIn(user(3, "Cal"));
	}

	/** I signed up for match 1 myself and am in a team signed up for match 2; Bob alone for match 3. */
	private void signUps() {
		// User 2 must exist as the team's creator and as the signer of matches 2 and 3.
		user(2, "Bob");
		row("matchSignUp", "matchId", 1, "userId", 3);
		// The team id is read back from the inserted row so that both memberships and match 2's
		// sign-up point at it.
		int team = row("team", "teamName", "北大队", "creatorId", 2).get("id").getAsInt();
		row("teamMember", "teamId", team, "userId", 2);
		row("teamMember", "teamId", team, "userId", 3);
		// Match 2 is signed up by user 2 for the team, so user 3 reaches it only through
		// membership; match 3 has no link to user 3.
		row("matchSignUp", "matchId", 2, "userId", 2, "teamId", team);
		row("matchSignUp", "matchId", 3, "userId", 2);
	}

	/**
	 * The extra carries uid 1 while user 3 is logged in, and the assertions below still expect
	 * user 3's rows.
	 */
	private Intent withMe(Class<?> screen) {
		CPersonalVO vo = new CPersonalVO();
		vo.setUid(1);
		return new Intent(XiaoDongApplication.getInstance(), screen).putExtra("cPersonalVO", vo);
	}

	@Test
	public void myMatchesAreMineAndMyTeamsAndOpenTheirDetail() {
		logInCal();
		signUps();
		MyMatchActivity activity = Robolectric.buildActivity(MyMatchActivity.class, withMe(MyMatchActivity.class)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.match_listview);
		// The load is asynchronous, so the count is awaited rather than read once. Two rows are
		// expected: match 1 by user 3's own sign-up and match 2 through the team, but not match 3.
		await(() -> list.getAdapter().getCount() == 2);
		assertEquals("北大校园篮球联赛", text(list, 0, R.id.my_match_name));
		assertEquals("清华新生足球杯", text(list, 1, R.id.my_match_name));
		assertEquals("报名中", text(list, 0, R.id.my_match_status));
		// Clicking row 1 must start the detail screen with that row's match id, 2, the team
		// sign-up.
		shadowOf(list).performItemClick(1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewCompetitionDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("matchId", 0));
	}

	@Test
	public void myMatchesGoneFromTheServerLeaveTheListOnReturn() {
		logInCal();
		signUps();
		ActivityController<MyMatchActivity> screen = Robolectric.buildActivity(MyMatchActivity.class, withMe(MyMatchActivity.class)).setup();
		ListView list = (ListView) screen.get().findViewById(R.id.match_listview);
		await(() -> list.getCount() == 2);
		// Deleting every sign-up makes the next fetch come back empty.
		store().delete("matchSignUp", row -> true);
		// Pausing and resuming makes the screen fetch again. The empty-data toast is awaited, and
		// the earlier two rows must be cleared rather than kept.
		screen.pause().resume();
		await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getCount());
	}

	@Test
	public void matchAndChallengeMessagesAreListed() {
		logInCal();
		signUps();
		MatchMessageActivity matches = Robolectric.buildActivity(MatchMessageActivity.class).setup().get();
		ListView list = (ListView) matches.findViewById(R.id.message_listview);
		// The count is read only once an adapter exists, since none is set before the response.
		await(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("北京", text(list, 0, R.id.match_fir_location));
		// The click goes to the clickable layout inside row 1 rather than to the list item, and
		// must carry match id 2.
		list.getChildAt(1).findViewById(R.id.my_match_fire_message_item).performClick();
		assertEquals(2, shadowOf(matches).getNextStartedActivity().getIntExtra("matchId", 0));

		// Only this challenge, user 3's own with its place fields filled, is expected in the
		// challenge list; user 2's row below is left out.
		row("playApply", "uid", 3, "username", "Cal", "playTime", "2030-01-01 10:00:00", "provinceMeaning", "北京",
				"cityMeaning", "北京", "areaMeaning", "海淀区", "remarksType", "", "remarksFee", "30");
		row("playApply", "uid", 2, "username", "Bob", "playTime", "2030-01-01 10:00:00");
		FireMessageActivity fights = Robolectric.buildActivity(FireMessageActivity.class).setup().get();
		ListView fightList = (ListView) fights.findViewById(R.id.message_listview);
		await(() -> fightList.getAdapter() != null);
		assertEquals(1, fightList.getAdapter().getCount());
		// The location runs two place fields together with no separator: 北京 followed by 海淀区.
		assertEquals("北京海淀区", text(fightList, 0, R.id.match_fir_location));
		// An empty remarksType is shown as 其他.
		assertEquals("其他", text(fightList, 0, R.id.match_fir_saizhi));
		// A play time in the future is shown as 即将开战.
		assertEquals("即将开战", text(fightList, 0, R.id.match_fir_state));
	}

	@Test
	public void theMessageCentreAcceptsATeamInvitationAndDeletesAMessage() {
		user(2, "Bob");
		logInCal();
		int team = row("team", "teamName", "北大队", "creatorId", 2).get("id").getAsInt();
		// msgType "1" is a plain notice with no accept button, and "4" is an invitation whose
		// extend holds the team id that accepting joins.
		JsonObject notice = row("message", "sendId", 2, "receiveId", 3, "msgType", "1", "content", "比赛改到周日", "name", "Bob");
		row("message", "sendId", 2, "receiveId", 3, "msgType", "4", "content", "邀请你加入北大队", "name", "Bob", "extend", team);
		// This message is addressed to user 1, so it must not be listed for user 3.
		row("message", "sendId", 2, "receiveId", 1, "msgType", "1", "content", "不是给我的");
		MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.message_listview);
		await(() -> list.getAdapter().getCount() == 2);
		// The invitation comes first in the list although it was inserted second.
		assertEquals("邀请你加入北大队", text(list, 0, R.id.my_friends_signature));
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.agree_attend_btn).getVisibility());

		// Accepting drops the row from the adapter at once; the team membership it creates in the
		// store is awaited afterwards.
		list.getChildAt(0).findViewById(R.id.agree_attend_btn).performClick();
		assertEquals(1, list.getAdapter().getCount());
		await(() -> store().select("teamMember", m -> m.get("userId").getAsInt() == 3).size() == 1);
		// The new membership's teamId must be the id carried in the invitation's extend.
		assertEquals(team, store().select("teamMember", m -> m.get("userId").getAsInt() == 3).get(0).get("teamId").getAsInt());

		// opened again, the accepted invitation is no longer there
		MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView relisted = (ListView) again.findViewById(R.id.message_listview);
		await(() -> relisted.getAdapter().getCount() == 1);
		assertEquals("比赛改到周日", text(relisted, 0, R.id.my_friends_signature));
		// ll_menu deletes the row. The adapter empties immediately, and removal of the stored
		// message is awaited.
		relisted.getChildAt(0).findViewById(R.id.ll_menu).performClick();
		assertEquals(0, relisted.getAdapter().getCount());
		await(() -> store().find("message", "id", notice.get("id").getAsInt()) == null);
		settle();
	}

	@Test
	public void myChallengesAndAcceptancesAreDeletedAndCancelled() {
		logInCal();
		user(2, "Bob");
		// User 3's own challenge has status "0"; user 2's has "1" because user 3 has accepted it
		// through the reply below.
		JsonObject mine = row("playApply", "uid", 3, "remarksType", "篮球", "playTime", "2030-01-01 10:00:00", "status", "0");
		JsonObject bobs = row("playApply", "uid", 2, "remarksType", "足球", "playTime", "2030-02-01 10:00:00", "status", "1");
		// The reply is by user 3 to user 2's challenge. Its username is what the acceptance tab
		// shows in apply_item_name.
		JsonObject accepted = row("playReply", "applyId", bobs.get("id").getAsInt(), "uid", 3, "username", "Bob", "playTime", "2030-02-01 10:00:00");
		ApplySponsorPlayActivity activity = Robolectric.buildActivity(ApplySponsorPlayActivity.class,
				withMe(ApplySponsorPlayActivity.class)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.apply_sponsor_listview);
		await(() -> list.getAdapter() != null);
		// The first tab lists challenges user 3 started, naming each by its remarksType.
		assertEquals("篮球", text(list, 0, R.id.apply_item_name));

		// title_select_two switches the same ListView to user 3's acceptances.
		activity.findViewById(R.id.title_select_two).performClick();
		assertEquals("Bob", text(list, 0, R.id.apply_item_name));
		// Cancelling empties the list at once. Removal of the reply and the challenge's status
		// going back to "0" are both awaited.
		list.getChildAt(0).findViewById(R.id.apply_item_cancel).performClick();
		assertEquals(0, list.getAdapter().getCount());
		await(() -> store().find("playReply", "id", accepted.get("id").getAsInt()) == null);
		await(() -> "0".equals(bobs.get("status").getAsString()));

		activity.findViewById(R.id.title_select_one).performClick();
		// Switching back refills the adapter, so the rows are laid out again before row 0 is
		// clicked.
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.apply_item_delete).performClick();
		// deleted, the lists are fetched again
		await(() -> "删除发起约战成功".equals(ShadowToast.getTextOfLatestToast()));
		// Only the deleted challenge leaves the store; user 2's challenge stays.
		assertNull(store().find("playApply", "id", mine.get("id").getAsInt()));
		assertTrue(store().find("playApply", "id", bobs.get("id").getAsInt()) != null);
		settle();
	}
}
