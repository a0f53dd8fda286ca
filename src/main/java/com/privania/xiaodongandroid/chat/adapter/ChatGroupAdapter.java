/*
 * Binds chat groups into a list whose rows show each group's avatar and name, and opens a group
 * chat when a row is tapped. Each row is drawn from the static data list. A tap first fetches the
 * group at the same position in groups from the server and turns its member names into integer
 * ids. It then records the conversation's message count and asks a ChatGroupController for those
 * users. The static showUserResult later reads the static data, activity and count fields to start
 * ChatMainActivity for the chosen row.
 */
package com.privania.xiaodongandroid.chat.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.chat.ChatGroupActivity;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.controller.ChatGroupController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.chat.ChatGroupVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;

public class ChatGroupAdapter extends BaseAdapter{
	/**
	 * Static, so every adapter instance shares one list; setData or a later constructor call
	 * replaces it for all of them, and showUserResult reads it.
	 */
	private static List<ChatGroupVO> data;
	private LayoutInflater lif;
	private static ChatGroupActivity activity;
	/**
	 * Message count of the group conversation from the most recent row click, held statically
	 * until showUserResult puts it in the Intent.
	 */
	private static int count;
	/**
	 * Indexed by the same position as data, so the two lists must stay aligned for a click to
	 * fetch the group that the row shows.
	 */
	private List<EMGroup> groups;
	
	public void setGroups(List<EMGroup> groups){
		this.groups=groups;
		this.notifyDataSetChanged();
	}
	public void setData(List<ChatGroupVO> data){
		ChatGroupAdapter.data=data;
		this.notifyDataSetChanged();
	}
	
	public ChatGroupAdapter(ChatGroupActivity activity,List<ChatGroupVO> data,List<EMGroup> groups){
		ChatGroupAdapter.activity=activity;
		this.groups=groups;
		lif=LayoutInflater.from(activity);
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if(data==null){
			ChatGroupAdapter.data=new ArrayList<ChatGroupVO>();
		}else{
			ChatGroupAdapter.data=data;
		}
		
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHander hander;
		if(convertView==null){
			hander = new ViewHander();
			convertView = lif.inflate(R.layout.chat_group_item, null);
			hander.chat_group_item_img = (FullRoundEdgeImageView) convertView.findViewById(R.id.chat_group_item_img);
			hander.chat_group_item_name = (TextView) convertView.findViewById(R.id.chat_group_item_name);
			convertView.setTag(hander);
		}else{
			hander =(ViewHander) convertView.getTag();
		}
		//将头像下载
		StringBuilder str = new StringBuilder();
		// The image URL is AppData.URL_FILE_ADDRESS followed directly by the group's path, with no
		// separator added.
		activity.imageLoader.displayImage(str.append(AppData.URL_FILE_ADDRESS).append(data.get(position).getPath()).toString(),hander.chat_group_item_img,activity.getCompetitionOptions());
		//显示群组
		hander.chat_group_item_name.setText(data.get(position).getGroupName());
		// A new listener is set on each bind because recycled rows change position; the captured
		// position picks the group on click.
		convertView.setOnClickListener(new Click(position));
		return convertView;
	}
	class ViewHander{
		public FullRoundEdgeImageView chat_group_item_img;
		public TextView chat_group_item_name;
	}

	
	class Click implements View.OnClickListener {
		private int num;

		public Click(int num) {
			this.num = num;
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			switch(view.getId()){
			// Only a clicked view with this id triggers the group lookup; any other id leaves the
			// switch without doing anything.
			case R.id.chat_group_item_id:
				EMGroup group = null;
				try {
					// If the server call throws, the exception is printed and group stays null, so
					// the break below skips navigation.
					group = EMGroupManager.getInstance().getGroupFromServer(groups.get(num).getGroupId());
				} catch (EaseMobException e1) {
					e1.printStackTrace();
				}
				if (group == null) {
					break;
				}
				ChatGroupController controller=new ChatGroupController(activity);
				CPersonalParam param = new CPersonalParam();
				List<String> list=group.getMembers();
				List<Integer> listint=new ArrayList<Integer>();
				// Each member name must be a numeric string; Integer.valueOf throws
				// NumberFormatException on anything else.
				for (int i = 0; i < list.size(); i++) {
					listint.add(Integer.valueOf(list.get(i)));
				}
				param.setIds(listint);
				// Stored in the static field before the request so that showUserResult can pass it
				// on.
				count=EMChatManager.getInstance().getConversation(groups.get(num).getGroupId()).getMsgCount();
				controller.getUsersInfo(param, num, null);
				break;
			}
			
		}

	}
	
	/******************************************
	 * 函数名: showUserResult
	 * 描述:显示对方用户
	 * @param result
	 ******************************************
	 */
	public static void showUserResult(CXfriendsResult result,int num) {
		Intent intent =new Intent();
		intent.setClass(activity, ChatMainActivity.class);
		// num must index the static data list; the group id, name and avatar path go out as the
		// chat partner's extras, with chatType 2 and the user list cast to Serializable.
		intent.putExtra("userAccount",data.get(num).getGroupid());
		intent.putExtra("username", data.get(num).getGroupName());
		intent.putExtra("userPicture", data.get(num).getPath());
		intent.putExtra("chatType", 2);
		intent.putExtra("users", (Serializable)result.getData().getUsers());
		intent.putExtra("count", count);
		activity.startActivity(intent);
	}
    
}
