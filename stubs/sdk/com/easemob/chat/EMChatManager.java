// Stand-in for the chat cloud SDK's chat manager: keeps the conversations and their messages in
// memory in this process, with unread counts; sendMessage keeps the signed-in user's own messages;
// receiveMessage and ackMessage take a message or an acknowledgement into the store and tell the
// app through the broadcasts it registers for; disconnect ends the connection as the cloud does
// and tells the connection listeners.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	private static final String NEW_MESSAGE_ACTION = "com.easemob.chat.NEW_MESSAGE";
	private static final String ACK_MESSAGE_ACTION = "com.easemob.chat.ACK_MESSAGE";
	private static final String CMD_MESSAGE_ACTION = "com.easemob.chat.CMD_MESSAGE";

	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final EMChatOptions options = new EMChatOptions();
	private final CopyOnWriteArraySet<EMConnectionListener> connectionListeners = new CopyOnWriteArraySet<EMConnectionListener>();
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Signs userName in to the store: the owner of the groups it creates. */
	public void setCurrentUser(String userName) {
		currentUser = userName;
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

	/** The live table of conversations, keyed by user name or group id. */
	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	/** The conversation with a user or group, made empty when there is none yet. */
	public EMConversation getConversation(String userName) {
		synchronized (conversations) {
			EMConversation c = conversations.get(userName);
			if (c == null) {
				c = new EMConversation(userName, EMGroupManager.getInstance().getGroup(userName) != null);
				conversations.put(userName, c);
			}
			return c;
		}
	}

	/** The message of that id in any conversation, or null. */
	public EMMessage getMessage(String msgId) {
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
		synchronized (conversations) {
			for (EMConversation c : conversations.values()) {
				count += c.getUnreadMsgCount();
			}
		}
		return count;
	}

	/** Removes every message of the conversation; it stays, empty. */
	public void clearConversation(String userName) {
		EMConversation c = conversations.get(userName);
		if (c != null) {
			c.clear();
		}
	}

	/** Sends a message of the signed-in user: it is kept, read, in its conversation (the receiver's or the group's). */
	public void sendMessage(EMMessage message) throws EaseMobException {
		if (message.getChatType() == EMMessage.ChatType.GroupChat && EMGroupManager.getInstance().getGroup(message.getTo()) == null) {
			throw new EaseMobException("no group " + message.getTo());
		}
		getConversation(message.getTo()).addMessage(message, false);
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
