/*
 * Robolectric tests of the challenge screens and the pickers around them. Before each test users 1
 * and 2 exist and user 1 is logged in. Tests insert challenges, replies and teams straight into
 * the store, then open a screen with the extras it reads and drive it. They then check the result
 * code and intent, the toast, or the changed rows. The city and region pickers are tested normally
 * and also with typing before their data arrives. The test that adds chat contacts removes them in
 * finally, so later tests start without them.
 */
package com.privania.xiaodongandroid.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.fight.sortListView.SideBar;
import com.privania.xiaodongandroid.find.near.FriendsSelectActivity;
import com.privania.xiaodongandroid.find.team.TeamSelectActivity;
import com.privania.xiaodongandroid.personcenter.ApplySponsorPlayActivity;
import com.privania.xiaodongandroid.team.TeamTestCase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.common.CDdinfoVO;
import privania.vo.base.common.CRegionVO;
import privania.vo.base.newteam.CXTeamDetailVO;
import privania.vo.base.newteam.CXUesrPathVO;
import privania.vo.base.personal.CPersonalVO;
import privania.vo.base.play.CPlayCityVO;

/**
 * City and region choice, inviting friends, challenges (accept, result, place, my list), a
 * friend's profile and the sport type and school filters.
 */
public class FightTest extends TeamTestCase {

	/**
	 * me is user 1, the logged-in user, and her is user 2. Both are set up again before every
	 * test.
	 */
	private JsonObject me, her;

	@Before
	public void people() {
		me = user(1, "小明");
		her = user(2, "小红");
		logIn(me);
	}

	/**
	 * setup creates, starts, resumes and shows the screen, so its layout and loads begin before
	 * the test reads it.
	 */
	private <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** An open challenge of the user, as the store keeps it. */
	private JsonObject challenge(JsonObject author) {
		// A new challenge has status "0". The tests below move it to "1" when accepted and expect
		// "2" once a result is uploaded.
		JsonObject apply = new JsonObject();
		apply.add("uid", author.get("userId"));
		apply.addProperty("remarksType", "篮球");
		apply.addProperty("playTime", "周六");
		apply.addProperty("status", "0");
		// The returned row carries the id the store assigned, which the tests pass on as
		// "applyId".
		return store().insert("playApply", apply);
	}

	/**
	 * Builds the grid cell straight from the adapter and clicks its item_layout, the view that
	 * takes the tap.
	 */
	private static void click(GridView grid, int position) {
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_layout).performClick();
	}

	/** Touches the letter on the list's side-bar, as a finger does. */
	private static void touchLetter(Activity screen, String letter) {
		SideBar bar = screen.findViewById(R.id.sidrbar);
		// The y is the middle of the letter's slot: (index + 0.5) × height / letter count. For
		// example, with a 540 px bar and 27 letters, index 19 gives 19.5 × 20 = 390. A letter
		// missing from LETTERS gives index -1 and a y above the bar.
		float y = (Arrays.asList(SideBar.LETTERS).indexOf(letter) + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
		// A single ACTION_DOWN at x 0 is what the tests send; afterwards they read the list's
		// selected item.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
	}

	@Test
	public void cityChoiceSortsFiltersAndReturnsTheCity() {
		// The result code checked below is 1, the same as this "type" extra.
		FightCitySearchActivity search = open(FightCitySearchActivity.class, new Intent().putExtra("type", 1));
		ListView list = search.findViewById(R.id.country_lvcountry);
		// the "全国" header comes first
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		touchLetter(search, "S");
		// Touching "S" on the side-bar selects 上海 in the list.
		assertEquals("上海", ((CPlayCityVO) list.getItemAtPosition(list.getSelectedItemPosition())).getRegionName());
		((EditText) search.findViewById(R.id.filter_edit)).setText("sh");
		assertEquals(Arrays.asList("上海"), texts(list, R.id.title));
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is 上海, right after the header at position 0.
		list.performItemClick(null, 1, 0);
		Intent result = shadowOf(search).getResultIntent();
		assertEquals(1, shadowOf(search).getResultCode());
		assertEquals("上海", result.getSerializableExtra("cityName"));
		// The result carries the city name and its code 2 as serializable extras.
		assertEquals(2, result.getSerializableExtra("Code"));
		// the list is kept: the next opening shows it without asking the server
		FightCitySearchActivity again = open(FightCitySearchActivity.class, new Intent());
		// No await is needed here: the kept list is there as soon as the screen is set up.
		assertEquals(4, ((ListView) again.findViewById(R.id.country_lvcountry)).getAdapter().getCount());
	}

	@Test
	public void typingBeforeTheCitiesArriveKeepsTheScreen() {
		// Only create runs before the typing, so the filter text changes before any city has
		// arrived. The later await shows the screen still loads its list afterwards.
		ActivityController<FightCitySearchActivity> search = Robolectric.buildActivity(FightCitySearchActivity.class).create();
		((EditText) search.get().findViewById(R.id.filter_edit)).setText("sh");
		ListView list = search.start().resume().visible().get().findViewById(R.id.country_lvcountry);
		await(() -> list.getAdapter() != null);
	}

	@Test
	public void typingBeforeTheRegionsArriveKeepsTheScreen() {
		// setType is a static field, so it must be set before the screen is built. It stays set
		// for later tests, so each test that needs it sets it again.
		FightCitySearchActivity2.setType = 5;
		ActivityController<FightCitySearchActivity2> search = Robolectric.buildActivity(FightCitySearchActivity2.class).create();
		((EditText) search.get().findViewById(R.id.filter_edit)).setText("guang");
		ListView list = search.start().resume().visible().get().findViewById(R.id.country_lvcountry);
		await(() -> list.getAdapter() != null);
	}

	@Test
	public void regionChoiceSortsByPinyinAndReturnsTheRegion() {
		FightCitySearchActivity2.setType = 5;
		FightCitySearchActivity2 search = open(FightCitySearchActivity2.class, new Intent());
		ListView list = search.findViewById(R.id.country_lvcountry);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		// The regions come out ordered by pinyin initial: B, G, S.
		assertEquals(Arrays.asList("北京", "广东", "上海"), texts(list, R.id.title));
		touchLetter(search, "S");
		assertEquals("上海", ((CRegionVO) list.getItemAtPosition(list.getSelectedItemPosition())).getRegionname());
		((EditText) search.findViewById(R.id.filter_edit)).setText("guang");
		// "guang" leaves two rows, with 广东 at position 1.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 0);
		// The result code is the 5 set in setType.
		assertEquals(5, shadowOf(search).getResultCode());
		CRegionVO region = (CRegionVO) shadowOf(search).getResultIntent().getSerializableExtra("provinceRegionVO");
		assertEquals("广东", region.getRegionname());
		// The returned region carries its sort letter "G", taken from the pinyin of its name.
		assertEquals("G", region.getSortLetters());
	}

	@Test
	public void inviteFriendsIntoTheTeamSendsThemAMessage() throws Exception {
		// User 3 is already a member of the team and is passed in "usersTeam", so the list must
		// leave them out.
		JsonObject member = user(3, "小刚");
		// Users 2 and 3 become chat contacts; finally deletes them again even when an assertion
		// fails.
		contacts("2", "3");
		try {
			CXTeamDetailVO team = new CXTeamDetailVO();
			team.setTeamId(7);
			team.setTeamName("猛虎队");
			CXUesrPathVO already = new CXUesrPathVO();
			already.setUserId(3);
			// The team travels as a CXTeamDetailVO. Its id 7 comes back in the message's "extend"
			// field.
			Intent intent = new Intent().putExtra("activityNum", 1).putExtra("cxTeamDetailVO", team)
					.putExtra("usersTeam", new ArrayList<>(Arrays.asList(already)));
			InviteFriendsActivity invite = open(InviteFriendsActivity.class, intent);
			ListView list = invite.findViewById(R.id.my_friends_list);
			await(() -> list.getAdapter() != null);
			// the member already in the team is left out
			assertEquals(Arrays.asList("小红"), texts(list, R.id.my_friends_name));
			invite.findViewById(R.id.tv_activity_title_right).performClick();
			// Confirming with nobody ticked is refused with "还未选择好友！".
			assertEquals("还未选择好友！", ShadowToast.getTextOfLatestToast());

			row(list, 0).findViewById(R.id.myfriend_check_state).performClick();
			invite.findViewById(R.id.tv_activity_title_right).performClick();
			await(invite::isFinishing);
			// The one invitation goes to user 2. It has msgType "3", and its content is built from
			// the inviter's nickname and the team name.
			JsonObject message = rows("message", "receiveId", 2).get(0);
			assertEquals("3", message.get("msgType").getAsString());
			assertEquals(7, message.get("extend").getAsInt());
			assertEquals("小明邀请您加入球队--猛虎队", message.get("content").getAsString());
			// User 3 was never listed, so no message reaches them.
			assertTrue(rows("message", "receiveId", member.get("userId").getAsInt()).isEmpty());
		} finally {
			EMContactManager.getInstance().deleteContact("2");
			EMContactManager.getInstance().deleteContact("3");
		}
	}

	@Test
	public void acceptingAChallengeWithATeamTakesIt() {
		int teamId = team("猛虎队", me, "1");
		int applyId = challenge(her).get("id").getAsInt();
		FightTypeSelectActivity accept = open(FightTypeSelectActivity.class, new Intent().putExtra("applyId", applyId));
		ListView teams = accept.findViewById(R.id.fight_type_team_lv);
		// The logged-in user's one team is offered to accept with.
		await(() -> teams.getAdapter() != null && teams.getAdapter().getCount() == 1);
		teams.performItemClick(null, 0, 0);
		// Tapping the team updates the choice label to "以猛虎队应战".
		assertEquals("以猛虎队应战", ((TextView) accept.findViewById(R.id.fight_type_choice)).getText().toString());
		accept.findViewById(R.id.tv_activity_title_right).performClick();
		await(accept::isFinishing);
		// Accepting marks the challenge "1" and stores a reply row that holds the chosen team's
		// id.
		assertEquals("1", store().find("playApply", "id", applyId).get("status").getAsString());
		assertEquals(teamId, rows("playReply", "applyId", applyId).get(0).get("teamId").getAsInt());
		// The accepting screen leaves StaticConstant.cPersonalResult set.
		assertNotNull(StaticConstant.cPersonalResult);

		// taken: a second acceptance is refused
		logIn(user(3, "小刚"));
		FightTypeSelectActivity late = open(FightTypeSelectActivity.class, new Intent().putExtra("applyId", applyId));
		late.findViewById(R.id.tv_activity_title_right).performClick();
		// The refusal is the toast "该约战已有人应战", and no second reply row is stored.
		await(() -> "该约战已有人应战".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows("playReply", "applyId", applyId).size());
	}

	@Test
	public void resultOfAnAcceptedChallengeIsUploaded() {
		JsonObject apply = challenge(me);
		// The status is set on the returned row itself. The checks after the upload read this same
		// object, so it must be the row the store keeps.
		apply.addProperty("status", "1");
		FilghtUploadResultActivity upload = open(FilghtUploadResultActivity.class,
				new Intent().putExtra("applyId", apply.get("id").getAsInt()));
		upload.findViewById(R.id.tv_activity_title_right).performClick();
		// Confirming before a result is chosen is refused with "请选择赛果".
		assertEquals("请选择赛果", ShadowToast.getTextOfLatestToast());
		// Choosing win is stored as playResult "胜", and the status moves to "2".
		upload.findViewById(R.id.upload_result_win).performClick();
		upload.findViewById(R.id.tv_activity_title_right).performClick();
		await(upload::isFinishing);
		assertEquals("2", apply.get("status").getAsString());
		assertEquals("胜", apply.get("playResult").getAsString());
	}

	@Test
	public void placeSearchHandsTheChosenPlaceBack() {
		// The "city" extra bounds the search, so each result row's location reads 北京.
		MapSSActivity map = open(MapSSActivity.class, new Intent().putExtra("city", "北京"));
		((EditText) map.findViewById(R.id.map_search_et)).setText("五四体育场");
		map.findViewById(R.id.map_search_btn).performClick();
		ListView list = map.findViewById(R.id.map_list);
		assertEquals(Arrays.asList("北京"), texts(list, R.id.venues_location));
		row(list, 0).findViewById(R.id.map_list_item).performClick();
		// Tapping a result returns RESULT_OK with the place's name.
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		assertEquals("五四体育场", shadowOf(map).getResultIntent().getStringExtra("name"));
	}

	@Test
	public void myChallengesAndAcceptancesAreDeletedOrWithdrawn() {
		// One open challenge is mine. Her challenge is accepted, with a reply row whose uid is 1.
		int mine = challenge(me).get("id").getAsInt();
		JsonObject hers = challenge(her);
		hers.addProperty("status", "1");
		JsonObject reply = new JsonObject();
		reply.addProperty("applyId", hers.get("id").getAsInt());
		reply.addProperty("uid", 1);
		int replyId = store().insert("playReply", reply).get("id").getAsInt();
		CPersonalVO person = new CPersonalVO();
		person.setUid(1);
		// The list is opened for the person with uid 1. Its first tab lists that person's own
		// challenges.
		ApplySponsorPlayActivity list = open(ApplySponsorPlayActivity.class, new Intent().putExtra("cPersonalVO", person));
		ListView rows = list.findViewById(R.id.apply_sponsor_listview);
		await(() -> rows.getAdapter() != null);
		// Deleting removes the challenge row, and the test waits until the store no longer finds
		// it.
		row(rows, 0).findViewById(R.id.apply_item_delete).performClick();
		await(() -> store().find("playApply", "id", mine) == null);

		// The second tab lists the person's acceptances; there is one here.
		list.findViewById(R.id.title_select_two).performClick();
		await(() -> rows.getAdapter().getCount() == 1);
		// Withdrawing deletes the reply row and sets her challenge back to open.
		row(rows, 0).findViewById(R.id.apply_item_cancel).performClick();
		await(() -> store().find("playReply", "id", replyId) == null);
		// withdrawn: her challenge is open again
		assertEquals("0", hers.get("status").getAsString());
	}

	/** Her profile's add or delete button, opened anew. */
	private TextView friendButton() {
		// A fresh profile is opened on every call, so the button reflects the friend state as it
		// stands now.
		return open(PersonSelfInfoActivity.class, new Intent().putExtra("uId", 2)).findViewById(R.id.self_bottom_status);
	}

	@Test
	public void friendProfileShowsTeamsAndAddsOrDeletesTheFriend() {
		// User 3 views user 2's profile, so the friend button concerns user 2.
		logIn(user(3, "小刚"));
		team("飞鹰队", her, "2");
		PersonSelfInfoActivity profile = open(PersonSelfInfoActivity.class, new Intent().putExtra("uId", 2));
		ListView teams = profile.findViewById(R.id.person_team_list);
		TextView info = profile.findViewById(R.id.person_info);
		await(() -> teams.getAdapter() != null && info.getText().length() > 0);
		// The profile lists the teams of the viewed user.
		assertEquals(Arrays.asList("飞鹰队"), texts(teams, R.id.team_name));
		// The info text is exactly "男 ", with a trailing space.
		assertEquals("男 ", info.getText().toString());
		TextView button = profile.findViewById(R.id.self_bottom_status);
		assertEquals("加为好友", button.getText().toString());
		// Adding only sends a request. The toast says success while the button keeps offering to
		// add.
		button.performClick();
		await(() -> "添加好友成功".equals(ShadowToast.getTextOfLatestToast()));
		// a request: she is a friend once she agrees
		assertEquals("加为好友", friendButton().getText().toString());
		// Answering for user 2 with true stands for her agreeing, after which she counts as a
		// friend.
		EMContactManager.getInstance().receiveAnswer("2", true);
		TextView again = friendButton();
		assertEquals("删除好友", again.getText().toString());
		again.performClick();
		// The same button turns back to "加为好友" after deleting, without reopening the profile.
		await(() -> "加为好友".equals(again.getText().toString()));
		assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
		assertEquals("加为好友", friendButton().getText().toString());
	}

	@Test
	public void sportTypeAndSchoolFiltersHandTheChoiceBack() {
		FriendsSelectActivity friends = open(FriendsSelectActivity.class, new Intent());
		GridView sports = friends.findViewById(R.id.sport_type_grid);
		await(() -> sports.getAdapter() != null);
		// "不限" comes first
		assertEquals(7, sports.getAdapter().getCount());
		// Position 2 is 足球. Its sysCode "2" is what the result hands back.
		click(sports, 2);
		assertEquals("足球", ((TextView) friends.findViewById(R.id.sport_type_name)).getText().toString());
		friends.findViewById(R.id.tv_activity_title_right).performClick();
		assertEquals("2", ((CDdinfoVO) shadowOf(friends).getResultIntent().getSerializableExtra("sportType")).getSysCode());

		TeamSelectActivity teams = open(TeamSelectActivity.class, new Intent());
		GridView teamSports = teams.findViewById(R.id.sport_type_grid);
		ListView schools = teams.findViewById(R.id.college_list);
		await(() -> teamSports.getAdapter() != null && schools.getAdapter() != null);
		// Position 1 in the team filter's grid is 篮球.
		click(teamSports, 1);
		// School position 2 is returned under "college" as 清华大学.
		schools.performItemClick(null, 2, 2);
		teams.findViewById(R.id.tv_activity_title_right).performClick();
		Intent result = shadowOf(teams).getResultIntent();
		assertEquals("篮球", ((CDdinfoVO) result.getSerializableExtra("sportType")).getSysName());
		assertEquals("清华大学", result.getStringExtra("college"));
	}
}
