// Stand-in for the chat cloud SDK's group manager: keeps the signed-in user's groups in memory in
// this process; groups are created, renamed, listed, joined by adding or inviting members, left
// and dissolved here, and their messages can be blocked.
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

	/** The group as kept here, or null when the user is in no group of that id. */
	public synchronized EMGroup getGroup(String groupId) {
		return groups.get(groupId);
	}

	public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
		return find(groupId);
	}

	public synchronized List<EMGroup> getAllGroups() {
		return new ArrayList<EMGroup>(groups.values());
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

	/** The signed-in user leaves the group: it and its conversation are gone from this store. */
	public void exitFromGroup(String groupId) throws EaseMobException {
		find(groupId).removeMember(EMChatManager.getInstance().getCurrentUser());
		remove(groupId);
	}

	/** The group is dissolved: it and its conversation are gone from this store. */
	public void exitAndDeleteGroup(String groupId) throws EaseMobException {
		find(groupId);
		remove(groupId);
	}

	private synchronized EMGroup find(String groupId) throws EaseMobException {
		EMGroup group = groups.get(groupId);
		if (group == null) {
			throw new EaseMobException("no group " + groupId);
		}
		return group;
	}

	private void remove(String groupId) {
		synchronized (this) {
			groups.remove(groupId);
		}
		EMChatManager.getInstance().getAllConversations().remove(groupId);
	}
}
