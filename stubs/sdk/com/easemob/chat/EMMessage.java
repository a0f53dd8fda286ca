// Stand-in for the chat cloud SDK's message: one message of the in-process chat store, with its
// id, sender, receiver (a user name, or a group id for group chats), time and body.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {
	public enum ChatType { Chat, GroupChat }

	private static final AtomicLong ids = new AtomicLong();

	private final String msgId;
	private final ChatType chatType;
	private final String from;
	private final String to;
	private final long msgTime;
	private final MessageBody body;
	public boolean isAcked;

	public EMMessage(ChatType chatType, String from, String to, MessageBody body) {
		this("msg" + ids.incrementAndGet(), chatType, from, to, System.currentTimeMillis(), body);
	}

	private EMMessage(String msgId, ChatType chatType, String from, String to, long msgTime, MessageBody body) {
		this.msgId = msgId;
		this.chatType = chatType;
		this.from = from;
		this.to = to;
		this.msgTime = msgTime;
		this.body = body;
	}

	public String getMsgId() {
		return msgId;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public MessageBody getBody() {
		return body;
	}

	@Override
	public String toString() {
		return msgId + " " + chatType + " " + from + "->" + to;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(msgId);
		out.writeString(chatType.name());
		out.writeString(from);
		out.writeString(to);
		out.writeLong(msgTime);
		out.writeSerializable(body);
		out.writeInt(isAcked ? 1 : 0);
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel in) {
			EMMessage m = new EMMessage(in.readString(), ChatType.valueOf(in.readString()), in.readString(),
					in.readString(), in.readLong(), (MessageBody) in.readSerializable());
			m.isAcked = in.readInt() == 1;
			return m;
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
