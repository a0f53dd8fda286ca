// Stand-in for the chat cloud SDK's message content: base of the bodies an EMMessage carries.
package com.easemob.chat;

import java.io.Serializable;

public abstract class MessageBody implements Serializable {
}
