/*
 * Covers the team detail as seen by a fan, a member and the captain, plus the invite list and the
 * team pictures grid. Each test seeds users and teams in the test store, logs one user in and
 * opens the detail with a teamId extra. It waits until the team name is shown, because the detail
 * loads after setup. Each click is then checked against the rows it writes: follow rows, a join
 * message to the captain, teamMember rows and playShow rows.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.fight.InviteFriendsActivity;
import com.privania.xiaodongandroid.find.team.TeamDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.common.CYzFileVO;

import privania.vo.base.newteam.CXTeamDetailVO;

/**
 * The team detail: follow and un-follow, a join request to the captain, a member leaving, the
 * captain's notice, invite and edit entries; the team pictures screen of the other version.
 */
public class TeamDetailTest extends TeamTestCase {

	private TeamDetailActivity open(int teamId) {
		Intent intent = new Intent().putExtra("teamId", teamId);
		TeamDetailActivity activity = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup().get();
		// Waiting for the name means later clicks act on a loaded detail. Clicks made before the
		// detail exists are tested separately.
		await(() -> text(activity, R.id.team_detail_name).length() > 0);
		return activity;
	}

	private static String text(TeamDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void followUnfollowAndApplyToJoin() {
		JsonObject captain = user(1, "队长");
		JsonObject fan = user(2, "球迷");
		int teamId = team("猛虎队", captain, "1");
		logIn(fan);
		TeamDetailActivity activity = open(teamId);
		// The captain counts as the only member, so the count shows one.
		assertEquals("球队成员（1）", text(activity, R.id.team_detail_member_num));
		assertEquals("队长：队长", text(activity, R.id.team_detail_creator));
		// A fan sees neither the title's edit button nor the leave button.
		assertEquals(View.GONE, activity.findViewById(R.id.tv_activity_title_right).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.team_detail_exit).getVisibility());

		activity.findViewById(R.id.team_detail_guanzhu).performClick();
		// Following flips the button to 取消关注 and adds one fan. A second click deletes the follow
		// row again.
		await(() -> text(activity, R.id.team_detail_guanzhu).equals("取消关注"));
		assertEquals("粉丝 1", text(activity, R.id.team_detail_fans));
		assertEquals(1, rows("follow", "followId", teamId).size());
		activity.findViewById(R.id.team_detail_guanzhu).performClick();
		await(() -> text(activity, R.id.team_detail_guanzhu).equals("关注"));
		assertTrue(rows("follow", "followId", teamId).isEmpty());

		activity.findViewById(R.id.team_detail_apply).performClick();
		await(() -> "申请已发送，请等待队长同意".equals(ShadowToast.getTextOfLatestToast()));
		// The join request is a message to the captain (receiveId 1) from the fan (sendId 2). Its
		// extend holds the team id, and its content joins the fan's name and the team name with
		// --.
		JsonObject message = rows("message", "receiveId", 1).get(0);
		assertEquals(2, message.get("sendId").getAsInt());
		assertEquals(teamId, message.get("extend").getAsInt());
		assertEquals("球迷申请加入球队--猛虎队", message.get("content").getAsString());
	}

	@Test
	public void followAndApplyWaitForTheDetail() {
		logIn(user(2, "球迷"));
		TeamDetailActivity activity = Robolectric.buildActivity(TeamDetailActivity.class,
				new Intent().putExtra("teamId", 9)).setup().get();
		// Team 9 does not exist, so the detail shows 球队不存在 and no team is ever loaded.
		await(() -> "球队不存在".equals(ShadowToast.getTextOfLatestToast()));
		activity.findViewById(R.id.team_detail_guanzhu).performClick();
		activity.findViewById(R.id.team_detail_apply).performClick();
		// With no detail loaded, the follow and apply clicks must write nothing to the store.
		settle();
		assertTrue(store().table("follow").isEmpty());
		assertTrue(store().table("message").isEmpty());
	}

	@Test
	public void memberLeavesAfterConfirming() {
		JsonObject captain = user(1, "队长");
		JsonObject member = user(2, "队员");
		int teamId = team("猛虎队", captain, "1");
		join(teamId, member);
		logIn(member);
		TeamDetailActivity activity = open(teamId);
		// A member cannot apply again, so the apply button is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.team_detail_apply).getVisibility());

		activity.findViewById(R.id.team_detail_exit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Leaving asks for confirmation. tv_agree confirms it, the screen finishes, and only the
		// captain remains a member.
		confirm.findViewById(R.id.tv_agree).performClick();
		await(activity::isFinishing);
		assertEquals(1, rows("teamMember", "teamId", teamId).size());
		assertTrue(!confirm.isShowing());
	}

	@Test
	public void captainIsToldHeCannotLeaveAndMayInviteOrEdit() {
		JsonObject captain = user(1, "队长");
		int teamId = team("猛虎队", captain, "1");
		logIn(captain);
		TeamDetailActivity activity = open(teamId);

		activity.findViewById(R.id.team_detail_exit).performClick();
		// For the captain, the leave button shows a notice with a konw_click button instead of a
		// confirmation, and membership stays the same.
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.findViewById(R.id.konw_click) != null);
		notice.findViewById(R.id.konw_click).performClick();
		assertTrue(!notice.isShowing());
		assertEquals(1, rows("teamMember", "teamId", teamId).size());

		activity.findViewById(R.id.team_detail_invite).performClick();
		Intent invite = next(activity);
		assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
		// The invite intent carries activityNum 1 and the detail under cxTeamDetailVO. The edit
		// intent below uses cxDetailVO and isUpdate true.
		assertEquals(1, invite.getIntExtra("activityNum", 0));
		assertEquals("猛虎队", ((CXTeamDetailVO) invite.getSerializableExtra("cxTeamDetailVO")).getTeamName());

		activity.findViewById(R.id.tv_activity_title_right).performClick();
		Intent edit = next(activity);
		assertEquals(TeamCreateActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue(edit.getBooleanExtra("isUpdate", false));
		assertEquals(teamId, ((CXTeamDetailVO) edit.getSerializableExtra("cxDetailVO")).getTeamId().intValue());
	}

	@Test
	public void invitingFriendsLeavesOutTheTeamsMembers() throws Exception {
		JsonObject captain = user(3, "队长");
		int teamId = team("猛虎队", captain, "1");
		join(teamId, user(4, "队员"));
		user(5, "朋友");
		logIn(captain);
		// Ids 4 and 5 are given to contacts, and user 4 is already a member, so only 朋友 is left to
		// invite.
		contacts("4", "5");
		TeamDetailActivity activity = open(teamId);
		activity.findViewById(R.id.team_detail_invite).performClick();
		InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, next(activity)).setup().get();
		ListView friends = invite.findViewById(R.id.my_friends_list);
		await(() -> friends.getAdapter() != null);
		assertEquals(Collections.singletonList("朋友"), texts(friends, R.id.my_friends_name));
	}

	@Test
	public void ownTeamPicturesCanBeDeleted() {
		JsonObject show = new JsonObject();
		show.addProperty("path", "upload/1.jpg");
		// The generated playShow id goes on the CYzFileVO, so deleting the picture can find that
		// row.
		int picId = store().insert("playShow", show).get("id").getAsInt();
		CYzFileVO picture = new CYzFileVO();
		picture.setId(picId);
		picture.setPath("upload/1.jpg");
		Intent intent = new Intent().putExtra("picList", new ArrayList<>(Collections.singletonList(picture)))
				.putExtra("isSelf", true);
		TeamDetailsActivity activity = Robolectric.buildActivity(TeamDetailsActivity.class, intent).setup().get();
		GridView grid = activity.findViewById(R.id.team_details_pics);
		// With one picture, the grid reports two cells.
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		// Delete marks stay hidden until the title's right button is clicked.
		assertEquals(View.GONE, cell.findViewById(R.id.flight_gv_item_delete).getVisibility());

		activity.findViewById(R.id.tv_activity_title_right).performClick();
		// The cell is fetched again because the one made earlier was built before the click and
		// still hides its mark.
		cell = grid.getAdapter().getView(0, null, grid);
		cell.findViewById(R.id.flight_gv_item_delete).performClick();
		// The cell leaves the grid at once, while the store delete and its toast come later.
		assertEquals(1, grid.getAdapter().getCount());
		await(() -> "删除图片成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(store().table("playShow").isEmpty());
	}
}
