// Stand-in for the chat cloud SDK's contact manager: keeps the signed-in user's contacts in memory
// in this process, and the contact requests the user sent and received. A request makes no
// contact: receiveInvitation and receiveAnswer take in what the cloud delivers (a request to the
// user, another's answer to the user's request) and tell the contact listener on the main thread.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	private final Set<String> contacts = new LinkedHashSet<String>();
	/** Users whose request to the signed-in user waits for an answer. */
	private final Set<String> invitations = new LinkedHashSet<String>();
	/** Users the signed-in user sent a request that waits for their answer. */
	private final Set<String> requests = new LinkedHashSet<String>();
	private volatile EMContactListener listener;

	public static EMContactManager getInstance() {
		return instance;
	}

	public void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}

	/** A copy of the contacts' user names, in the order they were added. */
	public synchronized List<String> getContactUserNames() throws EaseMobException {
		return new ArrayList<String>(contacts);
	}

	/** Sends userName a request; userName becomes a contact when the answer agrees. */
	public synchronized void addContact(String userName, String reason) throws EaseMobException {
		requests.add(userName);
	}

	public synchronized void deleteContact(String userName) throws EaseMobException {
		contacts.remove(userName);
	}

	/** Answers a pending request from userName; without one nothing changes. */
	synchronized void answerInvitation(String userName, boolean accept) {
		if (invitations.remove(userName) && accept) {
			contacts.add(userName);
		}
	}

	/** The cloud delivers userName's request to the signed-in user. */
	public void receiveInvitation(final String userName, final String reason) {
		synchronized (this) {
			invitations.add(userName);
		}
		tell(l -> l.onContactInvited(userName, reason));
	}

	/** The cloud delivers userName's answer to the signed-in user's request; agreed makes a contact. */
	public void receiveAnswer(final String userName, boolean agreed) {
		synchronized (this) {
			if (!requests.remove(userName)) {
				return;
			}
			if (agreed) {
				contacts.add(userName);
			}
		}
		tell(agreed ? l -> l.onContactAgreed(userName) : l -> l.onContactRefused(userName));
	}

	private void tell(final Consumer<EMContactListener> call) {
		new Handler(Looper.getMainLooper()).post(() -> {
			EMContactListener l = listener;
			if (l != null) {
				call.accept(l);
			}
		});
	}
}
