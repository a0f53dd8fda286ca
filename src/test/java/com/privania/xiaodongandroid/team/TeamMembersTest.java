/*
 * Tests the captain's side of membership. Join requests are made through the detail's apply
 * button, as a logged-in applicant would, and answered from the captain's message center. The
 * members screen is opened with teamId and creatorId extras and checked for the captain mark and
 * for removing a member. Each step waits for the store or the list to change, because the screens
 * load and write after the clicks return.
 */
package com.privania.xiaodongandroid.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.myself.MySelfMsgCenterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The members: join requests reaching the captain, who agrees or rejects them
 * (RejectAddTeamDialog); the captain's badge and the captain removing a member.
 */
public class TeamMembersTest extends TeamTestCase {

	private TeamMembersActivity open(int teamId, int creatorId) {
		Intent intent = new Intent().putExtra("teamId", teamId).putExtra("creatorId", creatorId);
		return Robolectric.buildActivity(TeamMembersActivity.class, intent).setup().get();
	}

	@Test
	public void captainRemovesAMember() {
		JsonObject captain = user(1, "队长");
		int teamId = team("猛虎队", captain, "1");
		join(teamId, user(2, "小明"));
		join(teamId, user(3, "小红"));
		logIn(captain);
		TeamMembersActivity activity = open(teamId, 1);
		ListView list = activity.findViewById(R.id.team_members_listview);
		await(() -> texts(list, R.id.item_name).size() == 3);
		// The captain comes first in the list, with the red mark, and the members follow without
		// it.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.is_captain_red).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.is_captain_red).getVisibility());

		// Row 1 is 小明, the first member to join. Removing him leaves the captain and 小红, in that
		// order.
		row(list, 1).findViewById(R.id.delete).performClick();
		await(() -> texts(list, R.id.item_name).equals(Arrays.asList("队长", "小红")));
		assertEquals(2, rows("teamMember", "teamId", teamId).size());
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
	}

	/** The applicant asks to join from the team's detail. */
	private void apply(JsonObject applicant, int teamId) {
		logIn(applicant);
		TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class,
				new Intent().putExtra("teamId", teamId)).setup().get();
		// The click only counts once the apply button is shown and the detail is loaded, so the
		// test waits for both.
		await(() -> detail.findViewById(R.id.team_detail_apply).getVisibility() == View.VISIBLE
				&& ((TextView) detail.findViewById(R.id.team_detail_name)).length() > 0);
		// The count is taken before the click, so the wait ends on this applicant's message and
		// not an earlier one.
		int before = store().table("message").size();
		detail.findViewById(R.id.team_detail_apply).performClick();
		await(() -> store().table("message").size() > before);
	}

	@Test
	public void joinRequestsReachTheCaptainWhoAgreesOrRejects() {
		JsonObject captain = user(1, "队长");
		int teamId = team("猛虎队", captain, "1");
		apply(user(2, "小明"), teamId);
		apply(user(3, "小红"), teamId);

		logIn(captain);
		MySelfMsgCenterActivity messages = Robolectric.buildActivity(MySelfMsgCenterActivity.class).setup().get();
		ListView list = messages.findViewById(R.id.message_listview);
		// Messages list newest first: 小红's request is row 0 and 小明's is row 1.
		await(() -> texts(list, R.id.my_friends_signature).equals(
				Arrays.asList("小红申请加入球队--猛虎队", "小明申请加入球队--猛虎队")));

		row(list, 1).findViewById(R.id.agree_reject_btn).performClick();
		// agree_reject_btn opens a dialog. tv_reject refuses 小明 and his row shows
		// agree_reject_text, while tv_agree on 小红's row adds her and shows agree_attend_text.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_reject).performClick();
		await(() -> row(list, 1).findViewById(R.id.agree_reject_text).getVisibility() == View.VISIBLE);
		row(list, 0).findViewById(R.id.agree_reject_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
		await(() -> row(list, 0).findViewById(R.id.agree_attend_text).getVisibility() == View.VISIBLE);
		// The captain and 小红 make two members, and 小明 has no teamMember row.
		assertEquals(2, rows("teamMember", "teamId", teamId).size());
		assertEquals(3, rows("teamMember", "userId", 3).get(0).get("userId").getAsInt());
		assertTrue(rows("teamMember", "userId", 2).isEmpty());
	}
}
