// Stand-in for the chat cloud SDK's conversation: one user's messages with another user or a
// group, kept in memory in this process, with its unread count.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final String userName;
	private final boolean group;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadMsgCount;

	EMConversation(String userName, boolean group) {
		this.userName = userName;
		this.group = group;
	}

	/** The other user's name, or the group id for a group chat. */
	public String getUserName() {
		return userName;
	}

	public boolean isGroup() {
		return group;
	}

	public boolean getIsGroup() {
		return group;
	}

	synchronized void addMessage(EMMessage message, boolean unread) {
		messages.add(message);
		if (unread) {
			unreadMsgCount++;
		}
	}

	public synchronized EMMessage getMessage(String msgId) {
		for (EMMessage m : messages) {
			if (m.getMsgId().equals(msgId)) {
				return m;
			}
		}
		return null;
	}

	/** A copy of the messages, oldest first. */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	/** The newest message, or null when the conversation holds none. */
	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/** Marks every message of this conversation read. */
	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}

	/** The same as resetUnreadMsgCount; the app calls both names. */
	public void resetUnsetMsgCount() {
		resetUnreadMsgCount();
	}

	synchronized void clear() {
		messages.clear();
		unreadMsgCount = 0;
	}
}
