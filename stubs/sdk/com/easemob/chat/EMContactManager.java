// Stand-in for the chat cloud SDK's contact manager: acts for the signed-in user on the cloud's
// per-user store (EMChatManager): his contacts and the contact requests he sent and received. A
// request goes to the other user's inbox and makes no contact; an agreeing answer makes a contact
// on both sides. What reaches a user (a request, an answer to his) is told to the contact
// listener on the main thread, at once when he is signed in, else when he next signs in.
// receiveInvitation and receiveAnswer take in what another user sends the signed-in user.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	private volatile EMContactListener listener;

	public static EMContactManager getInstance() {
		return instance;
	}

	public void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}

	/** A copy of the signed-in user's contacts' names, in the order they were added. */
	public synchronized List<String> getContactUserNames() throws EaseMobException {
		return new ArrayList<String>(user(me()).contacts);
	}

	/** The signed-in user sends userName a request; userName becomes a contact when the answer agrees. */
	public void addContact(String userName, String reason) throws EaseMobException {
		invite(me(), userName, reason);
	}

	/** userName and the signed-in user are no longer each other's contacts. */
	public synchronized void deleteContact(String userName) throws EaseMobException {
		user(me()).contacts.remove(userName);
		user(userName).contacts.remove(me());
	}

	/** The signed-in user answers a pending request from userName; without one nothing changes. */
	void answerInvitation(String userName, boolean accept) {
		answer(userName, me(), accept);
	}

	/** The cloud delivers userName's request to the signed-in user. */
	public void receiveInvitation(String userName, String reason) {
		invite(userName, me(), reason);
	}

	/** The cloud delivers userName's answer to the signed-in user's request; agreed makes a contact. */
	public void receiveAnswer(String userName, boolean agreed) {
		answer(me(), userName, agreed);
	}

	/** userName has signed in: what waits in his inbox is told to the contact listener. */
	void signedIn(String userName) {
		List<Consumer<EMContactListener>> calls;
		synchronized (this) {
			calls = new ArrayList<Consumer<EMContactListener>>(user(userName).inbox);
			user(userName).inbox.clear();
		}
		for (Consumer<EMContactListener> call : calls) {
			tell(call);
		}
	}

	private void invite(final String from, String to, final String reason) {
		synchronized (this) {
			user(from).requests.add(to);
			user(to).invitations.add(from);
		}
		deliver(to, l -> l.onContactInvited(from, reason));
	}

	private void answer(String asker, final String answerer, boolean agreed) {
		synchronized (this) {
			if (!user(asker).requests.remove(answerer)) {
				return;
			}
			user(answerer).invitations.remove(asker);
			if (agreed) {
				user(asker).contacts.add(answerer);
				user(answerer).contacts.add(asker);
			}
		}
		deliver(asker, agreed ? l -> l.onContactAgreed(answerer) : l -> l.onContactRefused(answerer));
	}

	private void deliver(String to, Consumer<EMContactListener> call) {
		synchronized (this) {
			if (!to.equals(me())) {
				user(to).inbox.add(call);
				return;
			}
		}
		tell(call);
	}

	private void tell(final Consumer<EMContactListener> call) {
		new Handler(Looper.getMainLooper()).post(() -> {
			EMContactListener l = listener;
			if (l != null) {
				call.accept(l);
			}
		});
	}

	private static String me() {
		return EMChatManager.getInstance().getCurrentUser();
	}

	private static CloudUser user(String userName) {
		return EMChatManager.getInstance().user(userName);
	}
}
