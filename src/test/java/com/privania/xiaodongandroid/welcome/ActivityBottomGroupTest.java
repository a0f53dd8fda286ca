/*
 * Tests the tab host that the launch opens, using extra viewchoose 111. It opens on 赛事, and 球队 and
 * 赛事 switch tabs directly. While logged out, 我的 starts the login screen, toasts and keeps the
 * current tab; after logIn it selects 我的. A connection conflict logs the user out and shows a
 * reminder dialog. A received chat message raises the unread badge on the 我的 screen.
 */
package com.privania.xiaodongandroid.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.datedialog.ActivityBottomGroup;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.MySelfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tab host the launch and the guide open: 赛事 / 球队 / 我的, 我的 only when logged in, the
 * remote-login reminder and the unread-chat badge.
 */
public class ActivityBottomGroupTest extends ServerTestCase {

	/**
	 * Passes viewchoose 111, the value the launch and the guide put in their intents.
	 */
	private ActivityBottomGroup open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBottomGroup.class);
		intent.putExtra("viewchoose", 111);
		return Robolectric.buildActivity(ActivityBottomGroup.class, intent).setup().get();
	}

	@Test
	public void tabsSwitchAndTheMeTabAsksLoggedOutUsersToLogIn() {
		ActivityBottomGroup group = open();
		TabHost tabs = group.getTabHost();
		assertEquals("赛事", tabs.getCurrentTabTag());

		group.findViewById(R.id.home_item).performClick();
		assertEquals("球队", tabs.getCurrentTabTag());

		group.findViewById(R.id.me_item).performClick();
		// The tab is not switched: the login screen is started and 球队 stays current.
		assertEquals(LoginActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		assertEquals("球队", tabs.getCurrentTabTag());

		logIn(user(7, "小明"));
		group.findViewById(R.id.me_item).performClick();
		assertEquals("我的", tabs.getCurrentTabTag());

		group.findViewById(R.id.saishi_bottom).performClick();
		assertEquals("赛事", tabs.getCurrentTabTag());
	}

	@Test
	public void remoteLoginLogsOutAndOffersToLogInAgain() {
		logIn(user(7, "小明"));
		// disconnect only posts the listeners' call to the main looper. settle follows so that the
		// notice has been handled before the tab host opens.
		EMChatManager.getInstance().disconnect(EMError.CONNECTION_CONFLICT);
		settle();

		ActivityBottomGroup group = open();

		assertEquals("您的账号被异地登陆", ShadowToast.getTextOfLatestToast());
		// Being signed in on another device must clear the login: USER_ID returns to −1 and the
		// login result to null.
		assertEquals(-1, StaticConstant.USER_ID);
		assertNull(StaticConstant.cLoginResult);
		assertFalse(SettingInfo.getInstance(group).isRemind());
		Dialog reminder = ShadowDialog.getLatestDialog();
		assertTrue(reminder.isShowing());
		// The dialog's positive button must start the login screen and dismiss the dialog.
		reminder.findViewById(R.id.remind_positive).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
		assertFalse(reminder.isShowing());
	}

	@Test
	public void newChatMessageShowsOnTheMeTabBadge() {
		logIn(user(7, "小明"));
		ActivityBottomGroup group = open();
		// the tab's screen, as the tab host starts it (Robolectric runs no embedded activities)
		MySelfActivity me = Robolectric.buildActivity(MySelfActivity.class).setup().get();
		TextView badge = (TextView) me.findViewById(R.id.myself_chat_num);
		// The chat manager is one static instance for the whole process. The count is therefore
		// read first instead of assumed zero, and the conversation is cleared at the end.
		int before = EMChatManager.getInstance().getUnreadMsgsCount();

		// receiveMessage keeps this chat message unread in the conversation keyed by its sender
		// "friend" and sends the ordered new-message broadcast. settle lets the receivers update
		// the badge.
		EMChatManager.getInstance().receiveMessage(group,
				new EMMessage(EMMessage.ChatType.Chat, "friend", "7", new TextMessageBody("你好")));
		settle();

		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(String.valueOf(before + 1), badge.getText().toString());
		EMChatManager.getInstance().clearConversation("friend");
	}
}
