package com.privania.xiaodongandroid.personcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.controller.ChatGroupController;
import com.privania.xiaodongandroid.chat.util.CommonUtils;
import com.privania.xiaodongandroid.fight.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import privania.vo.base.chat.CFriendsChatVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;

/**
 * 我的好友列表
 */
public class MyFriendsAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Lists friends and group chats, each with its latest message. The adapter itself handles
	 * avatar taps.
	 */
	private LayoutInflater inflater;
	private List<CFriendsChatVO> result;
	/**
	 * These are static so showUserResult can reach them. It uses the activity of the most recently
	 * constructed adapter, and count holds the message count from the last group row tapped.
	 */
	private static MyFriendsActivity activity;
	private String huanxinUsername;
	private static int count;

	public void setResult(List<CFriendsChatVO> result) {
		this.result = result;
		notifyDataSetChanged();
	}

	public MyFriendsAdapter(MyFriendsActivity activity,
			List<CFriendsChatVO> result) {
		super();
		MyFriendsAdapter.activity = activity;
		this.result = result;
		inflater = LayoutInflater.from(MyFriendsAdapter.activity);
	}

	@Override
	public int getCount() {
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.invite_friedns_list_adapter, null);

			holder.my_friends_image = (CircleImageView) convertView
					.findViewById(R.id.my_friends_image);
			holder.myfriend_check_state = (ImageView) convertView
					.findViewById(R.id.myfriend_check_state);
			holder.my_friends_name = (TextView) convertView
					.findViewById(R.id.my_friends_name);
			holder.item_two = (LinearLayout) convertView
					.findViewById(R.id.item_two);
			holder.one_relativelayout = (RelativeLayout) convertView
					.findViewById(R.id.one_relativelayout);
			holder.no_read_message_layout = (RelativeLayout) convertView
					.findViewById(R.id.no_read_message_layout);
			holder.no_read_message_text = (TextView) convertView
					.findViewById(R.id.no_read_message_text);
			holder.my_friends_distance = (TextView) convertView
					.findViewById(R.id.my_friends_distance);
			holder.my_friends_signature = (TextView) convertView
					.findViewById(R.id.my_friends_signature);
			holder.my_friends_date = (TextView) convertView
					.findViewById(R.id.my_friends_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reset the optional views first, since rows are recycled; only the unread badge is turned
		// back on below.
		holder.item_two.setVisibility(View.GONE);
		holder.my_friends_distance.setVisibility(View.GONE);
		holder.no_read_message_layout.setVisibility(View.GONE);
		// The count is compared as text, so the badge shows for any value other than 0.
		if (!"0".equals(String.valueOf(result.get(position).getMessage()
				.getUnreadMsgCount()))) {
			holder.no_read_message_layout.setVisibility(View.VISIBLE);
			holder.no_read_message_text.setText(String.valueOf(result
					.get(position).getMessage().getUnreadMsgCount()));
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm");
		// The message time is taken as epoch milliseconds.
		holder.my_friends_date.setText(sdf.format(new Date(result.get(position).getMessage().getLastMessage().getMsgTime())));
		String messtemp=CommonUtils.getMessageDigest(result.get(position).getMessage().getLastMessage(),activity);
		// The preview is cut to 8 characters, so a 12-character digest shows only its first 8.
		if(messtemp.length()>8){
			messtemp=messtemp.substring(0, 8);
		}
		holder.my_friends_signature.setText(messtemp );
		holder.myfriend_check_state.setVisibility(View.GONE);
		activity.imageLoader.displayImage(
				AppData.URL_FILE_ADDRESS
						+ result.get(position).getIconPath(),
				holder.my_friends_image, activity.getUserImageOptions());
		holder.my_friends_name.setText(result.get(position).getUserName());
		// The position tags let the click handlers find this row's entry.
		holder.my_friends_image.setTag(position);
		holder.one_relativelayout.setTag(position);
		holder.my_friends_image.setOnClickListener(this);
		holder.one_relativelayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// For a group row, the group is fetched from the server and its members' details
				// are requested with this row's entry.
				if (result.get(position).isType()) {
					EMGroup group = null;
					try {
						group = EMGroupManager.getInstance().getGroupFromServer(
								result.get(position).getUid().toString());
					} catch (EaseMobException e) {
					}
					// If the fetch failed or found nothing, leave without clearing the unread
					// badge.
					if (group == null) {
						return;
					}
					ChatGroupController groupController = new ChatGroupController(activity);
					CPersonalParam param = new CPersonalParam();
					List<String> list = group.getMembers();
					List<Integer> ids = new ArrayList<Integer>();
					// Member names are parsed as integers; a non-numeric name throws
					// NumberFormatException.
					for (int i = 0; i < list.size(); i++) {
						ids.add(Integer.valueOf(list.get(i)));
					}
					param.setIds(ids);
					EMConversation con= EMChatManager.getInstance().getConversation(result.get(position).getUid().toString());
					// Kept in the static field so showUserResult can pass it on.
					count=con.getMsgCount();
					groupController.getUsersInfo(param, 0, result.get(position));
				} else {
					intent.setClass(activity, ChatMainActivity.class);
					huanxinUsername = String.valueOf(result.get(position).getUid());
					intent.putExtra("userAccount",huanxinUsername);
					intent.putExtra("username", result.get(position).getUserName());
					intent.putExtra("userPicture", result.get(position).getIconPath());
					EMConversation con= EMChatManager.getInstance().getConversation(huanxinUsername);
					// This is a local variable, so the static count is left untouched for
					// one-to-one chats.
					int count=con.getMsgCount();
					intent.putExtra("count", count);
					activity.startActivity(intent);
				}
				// Runs after either branch and clears both the badge and the stored unread count.
				holder.no_read_message_layout.setVisibility(View.GONE);
				result.get(position).getMessage().resetUnsetMsgCount();
			}
		});
		holder.one_relativelayout.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				// Clears unread state in the entry and in the conversation, then drops the row
				// from this adapter's list only.
				result.get(position).getMessage().resetUnsetMsgCount();
				EMConversation conversation =EMChatManager.getInstance().getConversation(result.get(position).getUid());
				conversation.resetUnreadMsgCount();
				result.remove(position);
				notifyDataSetChanged();
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		return convertView;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.my_friends_image:
			// The tag carries the position set in getView. Group rows have no profile page, so a
			// toast is shown instead.
			if(!result.get((Integer) view.getTag()).isType()){
				intent.setClass(activity, PersonSelfInfoActivity.class);
				intent.putExtra("uId", Integer.valueOf(result.get((Integer) view.getTag())
						.getUid()));
				view.getContext().startActivity(intent);
			}else{
				activity.showToast("这是群聊");
			}
			
			break;
		}
	}

	private class ViewHolder {
		private CircleImageView my_friends_image;
		private TextView my_friends_name;
		private TextView my_friends_date;
		private TextView my_friends_signature;
		private TextView my_friends_distance;
		private LinearLayout item_two;
		private RelativeLayout one_relativelayout;
		private ImageView myfriend_check_state;
		private RelativeLayout no_read_message_layout;
		private TextView no_read_message_text;

	}

	/**
	 * Opens ChatMainActivity with chatType 2 and the fetched user list. It relies on activity and
	 * count having been set earlier by this adapter.
	 */
	public static void showUserResult(CXfriendsResult result, CFriendsChatVO vo) {
		Intent intent = new Intent();
		intent.setClass(activity, ChatMainActivity.class);
		intent.putExtra("userAccount", vo.getUid() );
		intent.putExtra("username", vo.getUserName());
		intent.putExtra("userPicture", vo.getIconPath());
		intent.putExtra("chatType", 2);
		intent.putExtra("users", (Serializable) result.getData().getUsers());
		intent.putExtra("count", count);
		activity.startActivity(intent);
	}
}
