// Stand-in for the chat cloud SDK's group manager: keeps the cloud's groups in memory in this
// process; a group belongs to its members: the signed-in user sees and lists those he is in.
// Groups are created, renamed, joined by adding or inviting members, left by one member and
// dissolved for all here, and their messages can be blocked.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();
	private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/** Creates a group owned by the signed-in user, with the given members. */
	public synchronized EMGroup createPrivateGroup(String groupName, String desc, String[] members,
			boolean allowInvites) throws EaseMobException {
		String owner = EMChatManager.getInstance().getCurrentUser();
		EMGroup group = new EMGroup(String.valueOf(ids.incrementAndGet()), groupName, owner, allowInvites);
		group.addMember(owner);
		if (members != null) {
			for (String m : members) {
				group.addMember(m);
			}
		}
		groups.put(group.getGroupId(), group);
		return group;
	}

	/** The group as kept here, or null when the signed-in user is in no group of that id. */
	public EMGroup getGroup(String groupId) {
		EMGroup group = group(groupId);
		return group != null && group.getMembers().contains(me()) ? group : null;
	}

	/** The group of that id, whoever its members are, or null. */
	synchronized EMGroup group(String groupId) {
		return groups.get(groupId);
	}

	public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
		return find(groupId);
	}

	/** The groups the signed-in user is in. */
	public synchronized List<EMGroup> getAllGroups() {
		List<EMGroup> mine = new ArrayList<EMGroup>();
		for (EMGroup group : groups.values()) {
			if (group.getMembers().contains(me())) {
				mine.add(group);
			}
		}
		return mine;
	}

	public void changeGroupName(String groupId, String groupName) throws EaseMobException {
		find(groupId).setGroupName(groupName);
	}

	public void blockGroupMessage(String groupId) throws EaseMobException {
		find(groupId).setMsgBlocked(true);
	}

	public void unblockGroupMessage(String groupId) throws EaseMobException {
		find(groupId).setMsgBlocked(false);
	}

	public void addUsersToGroup(String groupId, String[] newMembers) throws EaseMobException {
		EMGroup group = find(groupId);
		for (String m : newMembers) {
			group.addMember(m);
		}
	}

	/** Adds the users to the group, where the group lets its members invite. */
	public void inviteUser(String groupId, String[] newMembers, String reason) throws EaseMobException {
		if (!find(groupId).isAllowInvites()) {
			throw new EaseMobException("group " + groupId + " does not allow invitations");
		}
		addUsersToGroup(groupId, newMembers);
	}

	public void removeUserFromGroup(String groupId, String userName) throws EaseMobException {
		find(groupId).removeMember(userName);
	}

	/** The signed-in user leaves the group: he is no member, and his conversation with it is gone. */
	public void exitFromGroup(String groupId) throws EaseMobException {
		find(groupId).removeMember(me());
		EMChatManager.getInstance().removeConversation(me(), groupId);
	}

	/** The group is dissolved: it and each member's conversation with it are gone from this store. */
	public void exitAndDeleteGroup(String groupId) throws EaseMobException {
		for (String member : find(groupId).getMembers()) {
			EMChatManager.getInstance().removeConversation(member, groupId);
		}
		synchronized (this) {
			groups.remove(groupId);
		}
	}

	private synchronized EMGroup find(String groupId) throws EaseMobException {
		EMGroup group = groups.get(groupId);
		if (group == null) {
			throw new EaseMobException("no group " + groupId);
		}
		return group;
	}

	private static String me() {
		return EMChatManager.getInstance().getCurrentUser();
	}
}
