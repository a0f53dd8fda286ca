// Part of the chat cloud stand-in, no SDK class: what the in-process cloud keeps for one user
// (see EMChatManager's store, keyed by user name): contacts, the contact requests received and
// sent that wait for an answer, conversations, and what waits for the user's next sign-in.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

final class CloudUser {
	final Set<String> contacts = new LinkedHashSet<String>();
	/** Users whose request to this user waits for an answer. */
	final Set<String> invitations = new LinkedHashSet<String>();
	/** Users this user sent a request that waits for their answer. */
	final Set<String> requests = new LinkedHashSet<String>();
	/** Conversations keyed by the other user's name or the group id. */
	final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	/** Requests and answers for the contact listener, told when this user signs in. */
	final List<Consumer<EMContactListener>> inbox = new ArrayList<Consumer<EMContactListener>>();
}
