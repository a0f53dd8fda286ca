/*
 * Shows one conversation from the chat SDK and sends text into it. onCreate reads the partner or
 * group id from the intent, opens that conversation, wraps it in MessageAdapter and registers a
 * receiver for new messages. onResume, each successful send and each matching arrival call
 * refresh, which marks all messages read, reloads the adapter and scrolls to the newest. For a
 * single chat it also asks the controller for the partner's profile, which MessageAdapter uses
 * when a head is tapped. activityInstance is set in onCreate and cleared in onDestroy only if it
 * still refers to this screen.
 */
package com.privania.xiaodongandroid.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.chat.adapter.MessageAdapter;
import com.privania.xiaodongandroid.chat.controller.ChatMainController;

import java.io.Serializable;
import java.util.List;

import privania.vo.base.account.CUserVO;
import privania.vo.base.personal.CPersonalParam;

/**
 * 聊天界面：单聊（chatType 1）或群聊（chatType 2）的消息，发送文字
 * extras: userAccount（对方用户id或群组id）、username、userPicture、chatType、users（群成员）
 */
public class ChatMainActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/** 正在显示的聊天界面，没有时为null */
	public static ChatMainActivity activityInstance;

	/**
	 * Partner user id in a single chat, group id in a group chat; it is also the conversation key
	 * and the message recipient.
	 */
	private String toChatUsername;
	private String userPicture;
	private int chatType;
	private List<CUserVO> users;
	private EMConversation conversation;
	private MessageAdapter adapter;
	private ListView chat_list;
	private EditText et_sendmessage;
	private NewMessageBroadcastReceiver msgReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityInstance = this;
		toChatUsername = getIntent().getStringExtra("userAccount");
		userPicture = getIntent().getStringExtra("userPicture");
		// A missing chatType means 1, a single chat.
		chatType = getIntent().getIntExtra("chatType", 1);
		// Group chats carry the member list; it may be null, and MessageAdapter checks for that.
		users = (List<CUserVO>) getIntent().getSerializableExtra("users");
		// initView reads chatType, so it must run after the extras are read.
		initView();
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		adapter = new MessageAdapter(this, conversation, users, userPicture);
		chat_list.setAdapter(adapter);
		if (chatType == 1) {
			// 对方的个人资料
			MessageAdapter.friendVO = null;
			CPersonalParam param = new CPersonalParam();
			// The partner id must be numeric, since the profile request takes an integer uid.
			param.setUid(Integer.valueOf(toChatUsername));
			new ChatMainController(this).getDate(param);
		}
		msgReceiver = new NewMessageBroadcastReceiver();
		IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// 先于好友列表和底部导航的接收者
		filter.setPriority(5);
		registerReceiver(msgReceiver, filter);
	}

	private void initView() {
		ImageView iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText(getIntent().getStringExtra("username"));
		TextView tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		if (chatType == 2) {
			tv_activity_title_right.setText("设置");
			tv_activity_title_right.setVisibility(View.VISIBLE);
			tv_activity_title_right.setOnClickListener(this);
		}
		chat_list = (ListView) findViewById(R.id.chat_list);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	/** 重新显示会话的消息，并全部设为已读 */
	private void refresh() {
		// Messages are marked read before the list is redrawn.
		conversation.resetUnreadMsgCount();
		adapter.refresh();
		// Selecting the last index scrolls the list to the newest message.
		chat_list.setSelection(adapter.getCount() - 1);
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.tv_activity_title_right:
			Intent intent = new Intent(this, ChatSettingActivity.class);
			intent.putExtra("groupId", toChatUsername);
			// The member list and group picture go to the settings screen with the group id.
			intent.putExtra("users", (Serializable) users);
			intent.putExtra("groupPath", userPicture);
			startActivity(intent);
			break;
		case R.id.btn_send:
			String text = et_sendmessage.getText().toString();
			// Blank or whitespace-only input is not sent; other text is sent as typed, untrimmed.
			if (text.trim().length() == 0) {
				break;
			}
			// Group chats send a GroupChat message to the group id; otherwise a single-chat
			// message goes to the partner.
			EMMessage message = new EMMessage(chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat,
					EMChatManager.getInstance().getCurrentUser(), toChatUsername, new TextMessageBody(text));
			try {
				EMChatManager.getInstance().sendMessage(message);
				// The input box is cleared only after sendMessage returns; on failure the text
				// stays and a toast is shown.
				et_sendmessage.setText("");
				refresh();
			} catch (EaseMobException e) {
				showToast("发送失败");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 本会话收到新消息时刷新；广播不中止，好友列表等接收者据activityInstance判断
	 */
	private class NewMessageBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			EMMessage message = EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid"));
			// Group messages match on their recipient, the group id; single messages match on
			// their sender. For example a single message from 1001 refreshes only the screen whose
			// toChatUsername is 1001.
			if (message != null && toChatUsername.equals(message.getChatType() == EMMessage.ChatType.GroupChat
					? message.getTo() : message.getFrom())) {
				refresh();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the receiver registered in onCreate.
		unregisterReceiver(msgReceiver);
		// A newer chat screen may already have replaced activityInstance, so only this screen's
		// own reference is cleared.
		if (activityInstance == this) {
			activityInstance = null;
		}
		super.onDestroy();
	}
}
