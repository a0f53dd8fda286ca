// Stand-in for the chat cloud SDK's chat options: keeps the settings the app makes.
package com.easemob.chat;

public class EMChatOptions {
	private boolean useRoster;

	public void setUseRoster(boolean useRoster) {
		this.useRoster = useRoster;
	}
}
