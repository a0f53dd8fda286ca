/*
 * Fills a list in the chat settings screen with the chat's participants, showing each one's round
 * avatar and nickname. setResult swaps in a new list and redraws it. getView binds each row and
 * attaches an ImgClick listener to the avatar. ImgClick holds the row position and opens
 * PersonSelfInfoActivity with that user's id. Avatars are loaded through the activity's
 * imageLoader and the activity's display options.
 */
package com.privania.xiaodongandroid.chat.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.chat.ChatSettingActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.List;

import privania.vo.base.account.CUserVO;

/******************************************
 * 文件名称: ChatSettingFriendsAdaprer.java
 * 文件描述:聊天内的设置，适配器
 ******************************************
 */
public class ChatSettingFriendsAdaprer extends BaseAdapter {

	private ChatSettingActivity activity;
	/**
	 * May be null; getCount then reports 0, so a null list simply shows no rows.
	 */
	private List<CUserVO> result;// 适配器数据
	private LayoutInflater inflater;// 转换器
	/******************************************
	 * 函数名: setResult
	 * 描述:设置适配器数据
	 * @param result
	 * 
	 ******************************************
	 */
	public void setResult(List<CUserVO> result) {
		// Replaces the list reference rather than copying it, then notifies the view so every
		// visible row rebinds.
		this.result = result;
		this.notifyDataSetChanged();
	}
	/******************************************
	 * 函数名: ChatSettingFriendsAdaprer
	 * 描述:构造方法
	 * @param activity
	 * @param result
	 *****************************************
	 */
	public ChatSettingFriendsAdaprer(ChatSettingActivity activity,
			List<CUserVO> result) {
		this.activity = activity;
		this.result = result;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty so the list view draws nothing instead of throwing.
		return result == null ? 0 : result.size();
	}
	
	@Override
	public Object getItem(int position) {
		return result.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates and caches child views only for new rows; recycled rows reuse the holder stored
		// in the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.chat_setting_friend_hlv_item, null);
			//用户头像
			viewHolder.my_friends_image = (CircleImageView) convertView.findViewById(R.id.my_friends_image_chat);
			//用户姓名
			viewHolder.my_friends_name_chat = (TextView) convertView.findViewById(R.id.my_friends_name_chat);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//将头像下载
		StringBuilder str = new StringBuilder();
		// URL is the file server base followed by the user's path, e.g. the base plus "u/1.png"
		// gives the full address passed to imageLoader.
		activity.imageLoader.displayImage(str.append(AppData.URL_FILE_ADDRESS).append(result.get(position).getPath()).toString(),viewHolder.my_friends_image,activity.getCompetitionOptions());
		//名称
		viewHolder.my_friends_name_chat.setText(result.get(position).getNickName());
		// A fresh listener is set on every bind so a recycled avatar opens the user now shown, not
		// the one bound before.
		viewHolder.my_friends_image.setOnClickListener(new ImgClick(position));
		return convertView;
	}

	class ImgClick implements View.OnClickListener {
		private int num;
		public ImgClick(int num) {
			this.num = num;
		}

		@Override
		public void onClick(View v) {
			Intent t = new Intent();
			switch (v.getId()) {
			// Only the avatar id opens the profile; the profile is chosen by the userId of result
			// at the captured position.
			case R.id.my_friends_image_chat:
				t.setClass(activity, PersonSelfInfoActivity.class);
				t.putExtra("userId", result.get(num).getUserId());
				activity.startActivity(t);
				break;
			default:
				break;
			}
		}
	}
	private class ViewHolder {

		private CircleImageView my_friends_image;
		// 名称
		private TextView my_friends_name_chat;
	}
}
