// Stand-in for the chat cloud SDK's pass-through (command) message body: carries an action name
// and is handed to the app by broadcast, not kept in a conversation.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}
}
