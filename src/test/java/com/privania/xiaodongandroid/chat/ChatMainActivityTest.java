/*
 * Opens a one-to-one chat with a message already received through SocialTestCase's receive, then
 * checks the screen against the EMConversation that EMChatManager holds for user "2". Sending a
 * text and receiving a reply must both reach the conversation and the list, while the unread count
 * stays at zero. The static ChatMainActivity.activityInstance is set while the screen lives and
 * cleared when it is destroyed.
 */
package com.privania.xiaodongandroid.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.TextMessageBody;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.chat.adapter.MessageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The conversation screen: a one-to-one chat's messages from the chat cloud, marked read, a text
 * sent, and a message that arrives while the screen is open.
 */
public class ChatMainActivityTest extends SocialTestCase {

	@Test
	public void showsTheConversationAndSendsAText() {
		login();
		user(2, "Bob");
		receive("2", null, "你好");
		Intent intent = new Intent(XiaoDongApplication.getInstance(), ChatMainActivity.class)
				.putExtra("userAccount", "2").putExtra("username", "Bob").putExtra("chatType", 1);
		ActivityController<ChatMainActivity> controller = Robolectric.buildActivity(ChatMainActivity.class, intent).setup();
		ChatMainActivity activity = controller.get();
		assertSame(activity, ChatMainActivity.activityInstance);
		EMConversation conversation = EMChatManager.getInstance().getConversation("2");
		// Opening the screen marks the message that arrived before it as read.
		assertEquals(0, conversation.getUnreadMsgCount());
		ListView list = (ListView) activity.findViewById(R.id.chat_list);
		assertEquals(1, list.getAdapter().getCount());
		// the friend's profile arrives for the avatar
		await(() -> MessageAdapter.friendVO != null);
		assertEquals(Integer.valueOf(2), MessageAdapter.friendVO.getUid());

		((EditText) activity.findViewById(R.id.et_sendmessage)).setText("一起打球");
		activity.findViewById(R.id.btn_send).performClick();
		// The send tap adds the message to the conversation at once, addressed to "2".
		assertEquals(2, conversation.getMsgCount());
		assertEquals("2", conversation.getLastMessage().getTo());
		assertEquals("一起打球", ((TextMessageBody) conversation.getLastMessage().getBody()).getMessage());

		receive("2", null, "好的");
		settle();
		// A message that arrives while the screen is open is added to the list after the settle,
		// and is marked read as it arrives.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(0, conversation.getUnreadMsgCount());

		controller.pause().stop().destroy();
		assertNull(ChatMainActivity.activityInstance);
	}
}
