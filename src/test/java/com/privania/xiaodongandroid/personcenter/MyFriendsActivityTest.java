/*
 * Tests the friends screen against the chat SDK and the server store. The open helper logs in,
 * creates users 2 and 3, makes them contacts, and waits until the contacts list holds both, so no
 * reply arrives after a test ends. The chat record lists direct and group conversations with
 * unread counts and opens their chats with account, picture, type and member extras. The contacts
 * list sends a private message through a push row and opens chats or the add-friend screens.
 * Further tests cover deleting the last friend from a profile, a group that has removed the user,
 * group chats and friend requests without contacts, and a destroyed screen showing no
 * notification.
 */
package com.privania.xiaodongandroid.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.chat.AddNewFriendsActivity;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.SocialTestCase;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import privania.vo.base.account.CUserVO;

/**
 * My friends: the chat record (conversations of friends and groups with unread counts), the
 * contacts with a private message and the add menu (the new-friends count: FriendRequestsTest).
 */
public class MyFriendsActivityTest extends SocialTestCase {

	/**
	 * Each test assigns the screen it opens here.
	 */
	private MyFriendsActivity activity;

	private MyFriendsActivity open() throws Exception {
		login();
		user(2, "Bob");
		user(3, "Carl");
		contacts("2", "3");
		MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		// the friends' data, so that no answer is left to arrive after the test
		ListView contacts = (ListView) activity.findViewById(R.id.chat_my_friends_list);
		// Two rows, one for each of users 2 and 3; this count means the friends' data has been
		// answered.
		await(() -> contacts.getAdapter().getCount() == 2);
		return activity;
	}

	private View row(ListView list, String name) {
		// populateItems makes the ListView create child views for its items; without it
		// getChildCount could be 0 and no row would be found.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Group rows are matched by the same name view, so a group can be looked up by its
			// name, as with 篮球群.
			if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.my_friends_name)).getText().toString())) {
				return list.getChildAt(i);
			}
		}
		// The missing name goes into the error so a failing test shows which row was absent.
		throw new AssertionError("no row " + name);
	}

	@Test
	public void theChatRecordShowsFriendsAndGroupsAndOpensTheirChats() throws Exception {
		// Set before the group is created, so user 1 owns the group, with 3 as its member.
		EMChatManager.getInstance().setCurrentUser("1");
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "3" }, true);
		// The groupShow row supplies the picture path that the group chat intent carries as
		// userPicture.
		JsonObject show = new JsonObject();
		show.addProperty("groupid", group.getGroupId());
		show.addProperty("path", "upload/g.jpg");
		store().insert("groupShow", show);
		// One direct message from 2 and one group message from 3 give the two record rows awaited
		// below.
		receive("2", null, "明天打球吗");
		receive("3", group.getGroupId(), "群里说话");
		activity = open();
		ListView record = (ListView) activity.findViewById(R.id.my_friends_list);
		await(() -> record.getAdapter().getCount() == 2);
		View bob = row(record, "Bob");
		// The single unread message from Bob shows as 1, and its text stands in the signature
		// line.
		assertEquals("1", ((TextView) bob.findViewById(R.id.no_read_message_text)).getText().toString());
		assertEquals("明天打球吗", ((TextView) bob.findViewById(R.id.my_friends_signature)).getText().toString());

		bob.findViewById(R.id.one_relativelayout).performClick();
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("2", chat.getStringExtra("userAccount"));
		// Opening the chat marks the conversation read, so its unread count drops to 0.
		assertEquals(0, EMChatManager.getInstance().getConversation("2").getUnreadMsgCount());

		row(record, "篮球群").findViewById(R.id.one_relativelayout).performClick();
		// The group chat intent is awaited, not read at once, before its extras are checked.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent groupChat = shadowOf(activity).getNextStartedActivity();
		assertEquals(group.getGroupId(), groupChat.getStringExtra("userAccount"));
		assertEquals("upload/g.jpg", groupChat.getStringExtra("userPicture"));
		// chatType 2 marks a group chat in the intent.
		assertEquals(2, groupChat.getIntExtra("chatType", 0));
		List<CUserVO> members = (List<CUserVO>) groupChat.getSerializableExtra("users");
		// The owner comes first, under the logged-in user's nickname Ann, then the member Carl.
		assertEquals("Ann", members.get(0).getNickName());
		assertEquals("Carl", members.get(1).getNickName());
	}

	@Test
	public void theContactsSendAPrivateMessage() throws Exception {
		activity = open();
		activity.findViewById(R.id.title_select_two).performClick();
		// The second title tab shows the contacts list.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_call_list).getVisibility());
		ListView contacts = (ListView) activity.findViewById(R.id.chat_my_friends_list);
		row(contacts, "Carl").findViewById(R.id.send_message).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.leave_words_sure).performClick();
		// Confirming with an empty message leaves the dialog open.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.edit_leave_words_text)).setText("周六约球");
		dialog.findViewById(R.id.leave_words_sure).performClick();
		await(() -> !store().table("pushMessage").isEmpty());
		JsonObject push = store().table("pushMessage").get(0);
		// The push row targets Carl's id, 3, and its title names the sender by their nickname.
		assertEquals(3, push.get("userId").getAsInt());
		assertEquals("周六约球", push.get("message").getAsString());
		assertEquals("来自好友Ann的消息", push.get("title").getAsString());

		row(contacts, "Bob").findViewById(R.id.one_relativelayout).performClick();
		assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("userAccount"));
		activity.findViewById(R.id.title_right_add_friend_layout).performClick();
		// The add-friend button in the title leads straight to the add-new-friends screen.
		assertEquals(AddNewFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAddMenuStartsAGroupChatOrAddsAFriend() throws Exception {
		activity = open();
		activity.findViewById(R.id.title_right_add_layout).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.chat_group_begin).performClick();
		// The launch screen is checked by its class name as a string.
		assertEquals("com.privania.xiaodongandroid.chat.LaunchGroupChatActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(!menu.isShowing());
	}

	@Test
	public void theLastFriendDeletedLeavesTheContactsEmpty() throws Exception {
		// User 5 has Bob as their only contact, so deleting him empties the list.
		logIn(user(5, "Eve"));
		user(2, "Bob");
		contacts("2");
		ActivityController<MyFriendsActivity> screen = Robolectric.buildActivity(MyFriendsActivity.class).setup();
		ListView contacts = (ListView) screen.get().findViewById(R.id.chat_my_friends_list);
		await(() -> contacts.getAdapter().getCount() == 1);

		row(contacts, "Bob").findViewById(R.id.my_friends_image).performClick();
		PersonSelfInfoActivity page = Robolectric.buildActivity(PersonSelfInfoActivity.class,
				shadowOf(screen.get()).getNextStartedActivity()).setup().get();
		// The friends screen is paused and stopped while the profile is shown, as when the user
		// navigates away.
		screen.pause().stop();
		// 发信息 shows once the profile has loaded as a friend's, and only then does the menu offer
		// delete-friend.
		await(() -> "发信息".equals(((TextView) page.findViewById(R.id.self_bottom_status)).getText().toString()));
		page.findViewById(R.id.iv_activity_title_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_friend).performClick();
		// The screen is brought back after the deletion, so the contacts are expected to be loaded
		// again, now empty, with the 没有好友 toast.
		screen.restart().start().resume();
		settle();

		assertEquals("没有好友", ShadowToast.getTextOfLatestToast());
		assertEquals(0, contacts.getAdapter().getCount());
	}

	@Test
	public void aGroupThatTookMeOutLeavesTheOtherChatsListed() throws Exception {
		// Carl's group, where he speaks and then takes me out; my conversation with it stays
		EMChatManager.getInstance().setCurrentUser("3");
		// Here user 3 owns the group, with user 1 as its member; the message and the removal
		// happen before user 1's screen opens.
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "1" }, true);
		EMChatManager.getInstance().sendMessage(new EMMessage(EMMessage.ChatType.GroupChat, "3",
				group.getGroupId(), new TextMessageBody("群里说话")));
		EMGroupManager.getInstance().removeUserFromGroup(group.getGroupId(), "1");
		activity = open();
		receive("2", null, "明天打球吗");
		ListView record = (ListView) activity.findViewById(R.id.my_friends_list);
		// Only Bob's conversation counts, even though the removed group's conversation still holds
		// Carl's message.
		await(() -> record.getAdapter().getCount() == 1);
		assertEquals("明天打球吗", ((TextView) row(record, "Bob").findViewById(R.id.my_friends_signature)).getText().toString());
	}

	@Test
	public void withoutFriendsTheGroupChatsAndNewFriendsStillShow() throws Exception {
		login();
		user(2, "Bob");
		user(3, "Carl");
		// A pending invitation from 2, and no contacts() call, so the contacts list starts empty.
		EMContactManager.getInstance().receiveInvitation("2", "加个好友呗");
		EMGroup group = EMGroupManager.getInstance().createPrivateGroup("篮球群", "", new String[] { "3" }, true);
		receive("3", group.getGroupId(), "群里说话");
		activity = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		ListView record = (ListView) activity.findViewById(R.id.my_friends_list);
		await(() -> record.getAdapter().getCount() == 1);
		row(record, "篮球群");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_new_friends_num_layout).getVisibility());
		// The one invitation shows as a new-friends count of 1.
		assertEquals("1", ((TextView) activity.findViewById(R.id.chat_new_friends_num)).getText().toString());
	}

	@Test
	public void aClosedScreenNoLongerTakesMessages() throws Exception {
		login();
		user(2, "Bob");
		contacts("2");
		ActivityController<MyFriendsActivity> screen = Robolectric.buildActivity(MyFriendsActivity.class).setup();
		ListView contacts = (ListView) screen.get().findViewById(R.id.chat_my_friends_list);
		await(() -> contacts.getAdapter().getCount() == 1);
		// The title's back button is clicked before the screen is paused, stopped and destroyed.
		screen.get().findViewById(R.id.iv_activity_title_left).performClick();
		screen.pause().stop().destroy();

		receive("2", null, "在吗");
		settle();
		NotificationManager notifications = (NotificationManager) screen.get().getSystemService(Context.NOTIFICATION_SERVICE);
		// A message arriving after destroy must not post any notification.
		assertEquals(0, shadowOf(notifications).size());
	}
}
