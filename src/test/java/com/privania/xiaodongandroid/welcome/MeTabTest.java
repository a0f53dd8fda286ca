/*
 * Tests the personal index screen MySelfActivity. The tests insert user rows with a mobile and
 * password, log in with them and wait until the name shows, which marks the index as loaded. They
 * check the shown account, counts, placeholder face and unread markers. They also check that each
 * entry starts its screen, and that after logging out the entries ask to log in. The row helper
 * builds store rows from alternating name and value arguments.
 */
package com.privania.xiaodongandroid.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.MySelfActivity;
import com.privania.xiaodongandroid.myself.MySelfCompetitionActivity;
import com.privania.xiaodongandroid.myself.MySelfGuanZhuActivity;
import com.privania.xiaodongandroid.myself.MySelfInfoAcitivty;
import com.privania.xiaodongandroid.myself.MySelfMsgCenterActivity;
import com.privania.xiaodongandroid.myself.MySelfShouCangActivity;
import com.privania.xiaodongandroid.myself.MySelfSignUpInfoActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.other.SettingActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab: the personal index from XIAODONG_SDS_MYSELF_INDEX and the entries to the personal screens. */
public class MeTabTest extends ServerTestCase {

	/**
	 * Every value is added as a JSON string, including ids and counts. An odd number of arguments
	 * makes pairs[i + 1] throw.
	 */
	private static JsonObject row(String... pairs) {
		JsonObject row = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			row.addProperty(pairs[i], pairs[i + 1]);
		}
		return row;
	}

	private String text(MySelfActivity me, int id) {
		return ((TextView) me.findViewById(id)).getText().toString();
	}

	@Test
	public void indexShowsTheAccountWithItsCountsAndEachEntryOpensItsScreen() {
		// The school shown comes from the seeded school whose id is 2.
		store().insert("user", row("userId", "700", "nickName", "小明", "signature", "爱打球", "schoolId", "2",
				"mobile", "13800000700", "password", "123456"));
		// One follow, one collect and one sign-up for user 700, so each count below must read 1.
		store().insert("follow", row("userId", "700", "followId", "3", "followType", "1"));
		store().insert("matchCollect", row("userId", "700", "matchId", "1"));
		store().insert("matchSignUp", row("userId", "700", "matchId", "1"));
		// Two unread messages of type 3, but only the one to 700 concerns this account; the one to
		// 701 must not be counted for it.
		store().insert("message", row("sendId", "3", "receiveId", "700", "msgType", "3", "readStatus", "0"));
		store().insert("message", row("sendId", "3", "receiveId", "701", "msgType", "3", "readStatus", "0"));
		logIn("13800000700", "123456");

		MySelfActivity me = Robolectric.buildActivity(MySelfActivity.class).setup().get();
		// The name being non-empty marks the index response as shown. The other fields are read
		// only after that.
		await(() -> text(me, R.id.myself_name).length() > 0);

		assertEquals("小明", text(me, R.id.myself_name));
		assertEquals("清华大学", text(me, R.id.myself_school));
		assertEquals("爱打球", text(me, R.id.myself_signature));
		assertEquals("1", text(me, R.id.myself_match_num));
		assertEquals("1", text(me, R.id.myself_guanzhu_num));
		assertEquals("1", text(me, R.id.myself_shoucang_num));
		assertEquals(View.VISIBLE, me.findViewById(R.id.myself_msg_red).getVisibility());

		// entries and screens are parallel arrays: clicking entries[i] must start screens[i]. Note
		// that the grade entry opens PersonSelfInfoActivity.
		int[] entries = { R.id.myself_info_layout, R.id.myself_signup_layout, R.id.myself_competition_layout,
				R.id.myself_grade_layout, R.id.myself_guanzhu_layout, R.id.myself_shoucang_layout,
				R.id.myself_msg_layout, R.id.myself_friends_layout, R.id.myself_setting_layout };
		Class<?>[] screens = { MySelfInfoAcitivty.class, MySelfSignUpInfoActivity.class, MySelfCompetitionActivity.class,
				PersonSelfInfoActivity.class, MySelfGuanZhuActivity.class, MySelfShouCangActivity.class,
				MySelfMsgCenterActivity.class, MyFriendsActivity.class, SettingActivity.class };
		for (int i = 0; i < entries.length; i++) {
			me.findViewById(entries[i]).performClick();
			Intent next = shadowOf(me).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Only these two screens are checked for the account's id in the userId extra; 0 is
			// the default when the extra is missing.
			if (screens[i] == PersonSelfInfoActivity.class || screens[i] == MySelfGuanZhuActivity.class) {
				assertEquals(700, next.getIntExtra("userId", 0));
			}
		}
	}

	@Test
	public void anAccountWithoutAPictureShowsThePlaceholderFaceOnTheTabAndInItsProfile() {
		// The row has no picture field, which must bring up the placeholder drawable.
		store().insert("user", row("userId", "700", "nickName", "小明", "gender", "1", "mobile", "13800000700", "password", "123456"));
		logIn("13800000700", "123456");
		MySelfActivity me = Robolectric.buildActivity(MySelfActivity.class).setup().get();
		await(() -> text(me, R.id.myself_name).length() > 0);
		me.findViewById(R.id.myself_info_layout).performClick();
		// The profile screen is opened from the intent the tab started, so it gets the same extras
		// the app passes.
		MySelfInfoAcitivty info = Robolectric.buildActivity(MySelfInfoAcitivty.class, shadowOf(me).getNextStartedActivity()).setup().get();
		// Both faces must end up with a drawable created from regist_photo_default. Each is polled
		// separately because the faces may be set after the screen opens.
		for (ImageView face : new ImageView[] { me.findViewById(R.id.myself_face), info.findViewById(R.id.change_touxiang) }) {
			await(() -> face.getDrawable() != null
					&& shadowOf(face.getDrawable()).getCreatedFromResId() == R.drawable.regist_photo_default);
		}
	}

	@Test
	public void indexOfAnAccountNoLongerKnownSaysSo() {
		store().insert("user", row("userId", "999", "mobile", "13800000999", "password", "123456"));
		logIn("13800000999", "123456");
		// Deleting the row after logging in leaves a signed-in session whose account the index
		// request can no longer find.
		store().delete("user", user -> user.get("userId").getAsInt() == 999);

		MySelfActivity me = Robolectric.buildActivity(MySelfActivity.class).setup().get();
		await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

		// The failure toast must leave the name empty, not filled with stale data.
		assertEquals("", text(me, R.id.myself_name));
	}

	@Test
	public void afterLoggingOutTheTabShowsNoAccountAndItsEntriesAskToLogIn() {
		logIn(user(7, "小明"));
		// A message from user 8 makes the account's unread badge visible before logging out.
		EMChatManager.getInstance().receiveMessage(RuntimeEnvironment.getApplication(),
				new EMMessage(EMMessage.ChatType.Chat, "8", "7", new TextMessageBody("在吗")));
		ActivityController<MySelfActivity> tab = Robolectric.buildActivity(MySelfActivity.class).setup();
		MySelfActivity me = tab.get();
		await(() -> text(me, R.id.myself_name).length() > 0);
		assertEquals(View.VISIBLE, me.findViewById(R.id.myself_chat_num).getVisibility());

		me.findViewById(R.id.myself_setting_layout).performClick();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
		// The tab is paused and stopped while the settings screen is in front, as it would be in
		// the app. The restart below runs the tab's return path.
		tab.pause().stop();
		setting.findViewById(R.id.exitlogin).performClick();
		// The exit button opens a confirmation dialog, and the logout happens on its clear_sure
		// button.
		ShadowDialog.getLatestDialog().findViewById(R.id.clear_sure).performClick();
		tab.restart().start().resume();

		assertEquals("", text(me, R.id.myself_name));
		assertEquals("", text(me, R.id.myself_match_num));
		// The badge must hide even though the chat conversation still holds the unread message.
		assertEquals("no unread count of the account", View.GONE, me.findViewById(R.id.myself_chat_num).getVisibility());
		// Each of these entries must start the login screen and toast, not open its personal
		// screen.
		for (int entry : new int[] { R.id.myself_info_layout, R.id.myself_shoucang_layout }) {
			me.findViewById(entry).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
			assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		}
	}
}
