// Stand-in for the chat cloud SDK's contact listener: what the cloud tells the signed-in user of
// contact requests and their answers (see EMContactManager).
package com.easemob.chat;

import java.util.List;

public interface EMContactListener {
	void onContactAdded(List<String> userNames);

	void onContactDeleted(List<String> userNames);

	void onContactInvited(String userName, String reason);

	void onContactAgreed(String userName);

	void onContactRefused(String userName);
}
