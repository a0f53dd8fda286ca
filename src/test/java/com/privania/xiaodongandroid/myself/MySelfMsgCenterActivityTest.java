/*
 * Puts two join requests for the captain's team into the message table and drives
 * MySelfMsgCenterActivity as the captain. Agreeing adds the sender to teamMember. Refusing goes
 * through a confirm dialog and adds no one. The title button clears every message. The team field
 * is shared by the test and joinRequest(), and must be set before any request is made.
 */
package com.privania.xiaodongandroid.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The message centre: join requests agreed or refused change the team; clearing empties the list. */
public class MySelfMsgCenterActivityTest extends MyselfCase {

	private JsonObject team;

	/** A request to join the team, as the team page sends one to its captain. */
	private void joinRequest(JsonObject from, JsonObject captain) {
		JsonObject message = new JsonObject();
		message.addProperty("sendId", id(from));
		message.addProperty("receiveId", id(captain));
		// Each request carries msgType "4", the team id in extend, and readStatus "0".
		message.addProperty("msgType", "4");
		message.addProperty("extend", id(team));
		message.addProperty("content", from.get("nickName").getAsString() + "申请加入球队--猛龙队");
		message.addProperty("name", from.get("nickName").getAsString());
		message.addProperty("readStatus", "0");
		store().insert("message", message);
	}

	private boolean inTeam(JsonObject user) {
		// Membership of any team counts, which is enough here because only one team exists.
		return !store().select("teamMember", m -> m.get("userId").getAsInt() == id(user)).isEmpty();
	}

	@Test
	public void agreesRefusesAndClears() {
		JsonObject captain = logIn(user("队长"));
		JsonObject wang = user("小王");
		JsonObject zhang = user("小张");
		team = team("猛龙队", captain);
		joinRequest(wang, captain);
		joinRequest(zhang, captain);

		MySelfMsgCenterActivity center = open(MySelfMsgCenterActivity.class, null);
		ListView list = center.findViewById(R.id.message_listview);
		await(() -> list.getAdapter().getCount() == 2);
		// newest first: 小张's request, then 小王's
		View zhangRow = list.getAdapter().getView(0, null, list);
		assertEquals("小张", ((android.widget.TextView) zhangRow.findViewById(R.id.my_friends_name)).getText().toString());
		View wangRow = list.getAdapter().getView(1, null, list);
		// An unanswered request shows the agree and refuse buttons.
		assertEquals(View.VISIBLE, wangRow.findViewById(R.id.agree_attend_layout).getVisibility());

		wangRow.findViewById(R.id.agree_attend_btn).performClick();
		awaitToast("已同意");
		assertTrue(inTeam(wang));
		// The agreed row, second in the list, now shows the agreed text instead of its buttons.
		await(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.agree_attend_text).getVisibility() == View.VISIBLE);

		zhangRow.findViewById(R.id.agree_reject_btn).performClick();
		// Refusing takes a second click, on the dialog's tv_reject, before anything is sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_reject).performClick();
		awaitToast("已拒绝");
		assertFalse(inTeam(zhang));
		await(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.agree_reject_text).getVisibility() == View.VISIBLE);
		// an answered request can't be answered again
		zhangRow.findViewById(R.id.agree_attend_btn).performClick();
		// settle() lets any work from the click finish before membership is checked again.
		settle();
		assertFalse(inTeam(zhang));

		center.findViewById(R.id.tv_activity_title_right).performClick();
		await(() -> list.getAdapter().getCount() == 0);
		// Clearing empties the store's message table as well as the list.
		assertTrue(store().table("message").isEmpty());
	}
}
