// Stand-in for the chat cloud SDK's connection listener: told when the cloud ends the signed-in
// user's connection (see EMChatManager.disconnect).
package com.easemob;

public interface EMConnectionListener {
	void onDisconnected(int error);
}
