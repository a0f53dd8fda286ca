// Stand-in for the chat cloud SDK's group: one group of the in-process chat store, with its
// name, owner, members and whether its messages are blocked.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
	private final String groupId;
	private String groupName;
	private final String owner;
	private final boolean allowInvites;
	private final List<String> members = new ArrayList<String>();
	private boolean msgBlocked;

	EMGroup(String groupId, String groupName, String owner, boolean allowInvites) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.owner = owner;
		this.allowInvites = allowInvites;
	}

	public String getGroupId() {
		return groupId;
	}

	public synchronized String getGroupName() {
		return groupName;
	}

	synchronized void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getOwner() {
		return owner;
	}

	/** A copy of the member names, the owner included. */
	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	public synchronized boolean isMsgBlocked() {
		return msgBlocked;
	}

	synchronized void setMsgBlocked(boolean msgBlocked) {
		this.msgBlocked = msgBlocked;
	}

	boolean isAllowInvites() {
		return allowInvites;
	}

	synchronized void addMember(String userName) {
		if (userName != null && !members.contains(userName)) {
			members.add(userName);
		}
	}

	synchronized void removeMember(String userName) {
		members.remove(userName);
	}
}
