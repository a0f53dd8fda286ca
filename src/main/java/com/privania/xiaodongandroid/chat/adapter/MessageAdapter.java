/*
 * Renders a conversation's messages for ChatMainActivity. refresh takes the conversation's full
 * message list and redraws; each row shows the time, a text digest from CommonUtils and a head
 * picture. Sent and received rows use separate layouts, declared as two view types so a recycled
 * row always has the matching layout. Head pictures come from the login result for the user's own
 * messages, from the member list for group messages, and from the picture passed in for single
 * chats.
 */
package com.privania.xiaodongandroid.chat.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.util.CommonUtils;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import privania.vo.base.account.CUserVO;
import privania.vo.base.personal.CPersonalVO;

/**
 * 聊天界面的消息列表：自己发的在右（row_sent_message），收到的在左（row_received_message）
 */
public class MessageAdapter extends BaseAdapter {

	/** 单聊对方的个人资料，由ChatMainController取回 */
	public static CPersonalVO friendVO;

	private ChatMainActivity activity;
	private EMConversation conversation;
	private List<CUserVO> users;
	private String userPicture;
	/**
	 * Empty until the first refresh, so the list shows no rows before that call.
	 */
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	/**
	 * Month-day hour:minute; a message sent at 9:05 on 3 March shows as 03-03 09:05.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

	public MessageAdapter(ChatMainActivity activity, EMConversation conversation, List<CUserVO> users,
			String userPicture) {
		this.activity = activity;
		this.conversation = conversation;
		this.users = users;
		this.userPicture = userPicture;
	}

	public void refresh() {
		messages = conversation.getAllMessages();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 for the user's own messages, 1 for others; both values stay below getViewTypeCount.
		return isSent(messages.get(position)) ? 0 : 1;
	}

	private boolean isSent(EMMessage message) {
		// The sender id is compared with the logged-in chat user; TextUtils.equals also counts two
		// nulls as equal.
		return TextUtils.equals(message.getFrom(), EMChatManager.getInstance().getCurrentUser());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EMMessage message = messages.get(position);
		boolean sent = isSent(message);
		// A layout is inflated only when no row is recycled; the view type keeps recycled rows on
		// the correct side.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					sent ? R.layout.row_sent_message : R.layout.row_received_message, parent, false);
		}
		((TextView) convertView.findViewById(R.id.timestamp)).setText(sdf.format(new Date(message.getMsgTime())));
		((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(CommonUtils.getMessageDigest(message, activity));
		ImageView head = (ImageView) convertView.findViewById(R.id.iv_userhead);
		String path = null;
		if (sent) {
			// If the login result or its data is absent, path stays null.
			if (StaticConstant.cLoginResult != null && StaticConstant.cLoginResult.getData() != null) {
				path = StaticConstant.cLoginResult.getData().getPath();
			}
			head.setOnClickListener(null);
		} else {
			path = userPicture;
			// In a group the sender is looked up in users by id, with the last match winning; an
			// unknown sender gets no path rather than the single-chat picture.
			if (message.getChatType() == EMMessage.ChatType.GroupChat) {
				path = null;
				for (int i = 0; users != null && i < users.size(); i++) {
					if (String.valueOf(users.get(i).getUserId()).equals(message.getFrom())) {
						path = users.get(i).getPath();
					}
				}
			}
			head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 单聊时用取回的对方资料，群聊时用发送者的id
					Intent intent = new Intent(activity, PersonSelfInfoActivity.class);
					// friendVO is static and filled by the profile request; in a single chat it is
					// used once present, and otherwise the sender id is parsed as an integer.
					intent.putExtra("userId", friendVO != null && message.getChatType() == EMMessage.ChatType.Chat
							? friendVO.getUid() : Integer.valueOf(message.getFrom()));
					activity.startActivity(intent);
				}
			});
		}
		// Picture paths are relative and are appended to the file server base address.
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + path, head, activity.getUserImageOptions());
		return convertView;
	}
}
