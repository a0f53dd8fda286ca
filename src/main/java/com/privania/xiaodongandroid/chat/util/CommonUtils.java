/*
 * Turns a chat message into the single line of text shown in message rows, choosing by the type of
 * its body.
 */
package com.privania.xiaodongandroid.chat.util;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 聊天的公共方法
 */
public class CommonUtils {

	/**
	 * 消息的摘要：文字消息为其文字，其他消息为“[消息]”
	 */
	public static String getMessageDigest(EMMessage message, Context context) {
		if (message.getBody() instanceof TextMessageBody) {
			return ((TextMessageBody) message.getBody()).getMessage();
		}
		return "[消息]";
	}
}
