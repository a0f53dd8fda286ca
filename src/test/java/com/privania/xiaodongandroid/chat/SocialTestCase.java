package com.privania.xiaodongandroid.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.constant.StaticConstant;

import org.junit.Before;

/**
 * Accounts of the store, the logged-in user (also signed in to the chat cloud) and an empty chat
 * cloud, for the friends, chat and personal centre tests.
 */
public abstract class SocialTestCase extends ServerTestCase {

	protected JsonObject me;

	@Before
	public void emptyChatCloud() throws Exception {
		StaticConstant.ids = null;
		// user 1 is also the device's passport (the app's first user id)
		me = user(1, "Ann");
	}

	/** Logs me in through the log-in screen, which also signs in to the chat cloud; user 1 is also the device's passport. */
	protected void login() {
		logIn(me);
	}

	/** A text message from a user, to me or to a group, as the chat cloud delivers it. */
	protected EMMessage receive(String from, String group, String text) {
		EMMessage message = new EMMessage(group == null ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat,
				from, group == null ? "1" : group, new TextMessageBody(text));
		EMChatManager.getInstance().receiveMessage(XiaoDongApplication.getInstance(), message);
		return message;
	}
}
