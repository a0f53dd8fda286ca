// Stand-in for the chat cloud SDK's chat manager: holds the cloud's store in memory in this
// process, one record a user name (CloudUser: contacts, requests, conversations), and acts for the
// user setCurrentUser signs in: his conversations and their messages, with unread counts.
// sendMessage keeps a sent message read with the sender and unread with the receiver (each other
// member for a group); receiveMessage and ackMessage take a message or an acknowledgement to the
// signed-in user into the store and tell the app through the broadcasts it registers for;
// disconnect ends the connection as the cloud does and tells the connection listeners.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	private static final String NEW_MESSAGE_ACTION = "com.easemob.chat.NEW_MESSAGE";
	private static final String ACK_MESSAGE_ACTION = "com.easemob.chat.ACK_MESSAGE";
	private static final String CMD_MESSAGE_ACTION = "com.easemob.chat.CMD_MESSAGE";

	private final Map<String, CloudUser> users = new HashMap<String, CloudUser>();
	private final EMChatOptions options = new EMChatOptions();
	private final CopyOnWriteArraySet<EMConnectionListener> connectionListeners = new CopyOnWriteArraySet<EMConnectionListener>();
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Signs userName in: the managers act for him; what waits in his inbox reaches the contact listener. */
	public void setCurrentUser(String userName) {
		currentUser = userName;
		EMContactManager.getInstance().signedIn(userName);
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public String getNewMessageBroadcastAction() {
		return NEW_MESSAGE_ACTION;
	}

	public String getAckMessageBroadcastAction() {
		return ACK_MESSAGE_ACTION;
	}

	public String getCmdMessageBroadcastAction() {
		return CMD_MESSAGE_ACTION;
	}

	public List<String> getContactUserNames() throws EaseMobException {
		return EMContactManager.getInstance().getContactUserNames();
	}

	/** A pending invitation from userName is accepted: userName becomes a contact. */
	public void acceptInvitation(String userName) throws EaseMobException {
		EMContactManager.getInstance().answerInvitation(userName, true);
	}

	/** A pending invitation from userName is refused: userName does not become a contact. */
	public void refuseInvitation(String userName) throws EaseMobException {
		EMContactManager.getInstance().answerInvitation(userName, false);
	}

	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	/** The cloud ends the signed-in user's connection with an EMError code; the listeners hear of it on the main thread. */
	public void disconnect(final int error) {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (EMConnectionListener l : connectionListeners) {
				l.onDisconnected(error);
			}
		});
	}

	/** The store's record of userName, made empty the first time. */
	CloudUser user(String userName) {
		synchronized (users) {
			return users.computeIfAbsent(userName, k -> new CloudUser());
		}
	}

	/** The signed-in user's live table of conversations, keyed by user name or group id. */
	public Hashtable<String, EMConversation> getAllConversations() {
		return user(currentUser).conversations;
	}

	/** The signed-in user's conversation with a user or group, made empty when there is none yet. */
	public EMConversation getConversation(String userName) {
		return conversation(currentUser, userName);
	}

	private EMConversation conversation(String owner, String userName) {
		Hashtable<String, EMConversation> conversations = user(owner).conversations;
		synchronized (conversations) {
			EMConversation c = conversations.get(userName);
			if (c == null) {
				c = new EMConversation(userName, EMGroupManager.getInstance().group(userName) != null);
				conversations.put(userName, c);
			}
			return c;
		}
	}

	/** The message of that id in any conversation of the signed-in user, or null. */
	public EMMessage getMessage(String msgId) {
		Hashtable<String, EMConversation> conversations = getAllConversations();
		synchronized (conversations) {
			for (EMConversation c : conversations.values()) {
				EMMessage m = c.getMessage(msgId);
				if (m != null) {
					return m;
				}
			}
		}
		return null;
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		Hashtable<String, EMConversation> conversations = getAllConversations();
		synchronized (conversations) {
			for (EMConversation c : conversations.values()) {
				count += c.getUnreadMsgCount();
			}
		}
		return count;
	}

	/** Removes every message of the conversation; it stays, empty. */
	public void clearConversation(String userName) {
		EMConversation c = getAllConversations().get(userName);
		if (c != null) {
			c.clear();
		}
	}

	/**
	 * Sends a message of the signed-in user: it is kept, read, in his conversation with the
	 * receiver or group, and unread in the receiver's with him, or in each other member's with the
	 * group unless its messages are blocked.
	 */
	public void sendMessage(EMMessage message) throws EaseMobException {
		String to = message.getTo();
		boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
		List<String> receivers = Collections.singletonList(to);
		if (group) {
			EMGroup g = EMGroupManager.getInstance().getGroup(to);
			if (g == null) {
				throw new EaseMobException("no group " + to);
			}
			receivers = g.isMsgBlocked() ? Collections.<String>emptyList() : g.getMembers();
		}
		getConversation(to).addMessage(message, false);
		for (String receiver : receivers) {
			if (!receiver.equals(currentUser)) {
				conversation(receiver, group ? to : message.getFrom()).addMessage(message, true);
			}
		}
	}

	/** userName's conversation with a user or group is gone. */
	void removeConversation(String userName, String key) {
		user(userName).conversations.remove(key);
	}

	/**
	 * Takes in a message sent to the signed-in user. A pass-through (command) message is only
	 * broadcast; any other is kept, unread, in its conversation (the group's for a group chat, the
	 * sender's otherwise) and announced by the new-message broadcast, unless its group is blocked.
	 * Broadcasts are ordered, since the app's receivers abort them.
	 */
	public void receiveMessage(Context context, EMMessage message) {
		Intent intent;
		if (message.getBody() instanceof CmdMessageBody) {
			intent = new Intent(CMD_MESSAGE_ACTION);
			intent.putExtra("message", message);
		} else {
			boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
			String key = group ? message.getTo() : message.getFrom();
			if (group) {
				EMGroup g = EMGroupManager.getInstance().getGroup(key);
				if (g == null || g.isMsgBlocked()) {
					return;
				}
			}
			getConversation(key).addMessage(message, true);
			intent = new Intent(NEW_MESSAGE_ACTION);
		}
		intent.putExtra("msgid", message.getMsgId());
		intent.putExtra("from", message.getFrom());
		context.sendOrderedBroadcast(intent, null);
	}

	/** Announces that userName has read the message msgId that the signed-in user sent. */
	public void ackMessage(Context context, String userName, String msgId) {
		Intent intent = new Intent(ACK_MESSAGE_ACTION);
		intent.putExtra("msgid", msgId);
		intent.putExtra("from", userName);
		context.sendOrderedBroadcast(intent, null);
	}
}
