// Stand-in for the chat cloud SDK's contact manager: keeps the signed-in user's contacts in memory
// in this process; contacts are added and deleted here.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	private final Set<String> contacts = new LinkedHashSet<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/** A copy of the contacts' user names, in the order they were added. */
	public synchronized List<String> getContactUserNames() throws EaseMobException {
		return new ArrayList<String>(contacts);
	}

	/** No other side runs in this process to answer, so the user is a contact at once. */
	public synchronized void addContact(String userName, String reason) throws EaseMobException {
		contacts.add(userName);
	}

	public synchronized void deleteContact(String userName) throws EaseMobException {
		contacts.remove(userName);
	}
}
