/*
 * Shows a selectable friend list for starting a group chat. Each row shows the friend's avatar,
 * gender badge, age, name and up to five sport icons. Tapping a row's check icon toggles that row
 * in two parallel selections: checkID, which holds row positions as strings, and checkfriend,
 * which holds the user objects. It then reports the selected users to LaunchGroupChatActivity and
 * redraws the list. Tapping the avatar opens the friend's profile, and tapping the row opens a
 * one-to-one chat. Both of those read the position stored in the tapped view's tag.
 */
package com.privania.xiaodongandroid.chat.adapter;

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

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.LaunchGroupChatActivity;
import com.privania.xiaodongandroid.friends.FriendMessageActivity;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CUserVO;

/******************************************
 * 文件名称: InviteChatfriendsAdapter.java
 * 文件描述:邀请群聊好友列表
 ******************************************
 */
public class InviteChatfriendsAdapter extends BaseAdapter implements View.OnClickListener {

	private LaunchGroupChatActivity activity;
	private LayoutInflater inflater;
	private List<CUserVO> result;
	//选择人数
	private List<String> checkID = new ArrayList<String>();
	/**
	 * Holds the selected users in selection order; it is the list passed to activity.AddFriendMess
	 * and sendFriendsCount.
	 */
	private List<CUserVO> checkfriend = new ArrayList<CUserVO>();
	// 环信ID
	private String huanxinUsername;

	/******************************************
	 * 函数名: InviteChatfriendsAdapter
	 * 描述:构造方法
	 * @param activity
	 * @param result
	 ******************************************
	 */
	public InviteChatfriendsAdapter(LaunchGroupChatActivity activity,
			List<CUserVO> result) {
		this.activity = activity;
		this.result = result;
		inflater = LayoutInflater.from(this.activity);
	}
	
	@Override
	public int getCount() {
		return result == null ? 0 : result.size();
	}
	
	@Override
	public Object getItem(int position) {
		// getItem always returns null and getItemId always returns 0, so row data has to be read
		// from result directly.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.invite_chat_friends_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.one_relativelayout = (RelativeLayout) convertView
					.findViewById(R.id.one_relativelayout);
			viewHolder.my_friends_image = (CircleImageView) convertView
					.findViewById(R.id.my_friends_image);
			viewHolder.my_friends_sex = (ImageView) convertView
					.findViewById(R.id.my_friends_sex);
			viewHolder.my_friends_sex_ll = (LinearLayout) convertView
					.findViewById(R.id.my_friends_sex_backgroud);
			viewHolder.my_friends_name = (TextView) convertView
					.findViewById(R.id.my_friends_name);
			viewHolder.my_friends_age = (TextView) convertView
					.findViewById(R.id.my_friends_age);
			viewHolder.my_friends_hobby = (LinearLayout) convertView
					.findViewById(R.id.my_friends_like);
			viewHolder.myfriend_check_state = (ImageView) convertView
					.findViewById(R.id.myfriend_check_state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//设置选择图片状态
		if(checkID.contains(String.valueOf(position))){
			viewHolder.myfriend_check_state.setImageResource(R.drawable.add_friend);
		}else{
			viewHolder.myfriend_check_state.setImageResource(R.drawable.delete_friend);
		}
		viewHolder.myfriend_check_state.setVisibility(View.VISIBLE);

		// 将头像下载
		StringBuilder str = new StringBuilder();
		activity.imageLoader.displayImage(str.append(
				AppData.URL_FILE_ADDRESS).append(result.get(position).getPath())
				.toString(), viewHolder.my_friends_image, activity.getUserImageOptions());
		//性别
		viewHolder.my_friends_sex_ll.setBackgroundResource(0);
		viewHolder.my_friends_sex.setImageDrawable(null);
		if(result.get(position).getGender() != null){
			if(result.get(position).getGender().equals("1")){
				viewHolder.my_friends_sex_ll.setBackgroundResource(R.drawable.sex_backgroud);
				viewHolder.my_friends_sex.setImageResource(R.drawable.sex_man);
			}else if(result.get(position).getGender().equals("0")){
				viewHolder.my_friends_sex_ll.setBackgroundResource(R.drawable.sex_backgroud_weman);
				viewHolder.my_friends_sex.setImageResource(R.drawable.sex_weman);
			}
		}
		// 年龄
		if(result.get(position).getBirthday() != null){
			// The age comes from activity.longChangeAge on the birthday value; the +"" turns the
			// result into a String for setText.
			viewHolder.my_friends_age.setText(activity.longChangeAge(result.get(position).getBirthday())+"");
		}else{
			viewHolder.my_friends_age.setText("未知。");
		}
		// Clearing icons on every bind stops a recycled row from showing the previous user's
		// sports when this user has none.
		viewHolder.my_friends_hobby.removeAllViews();
		// 姓名
		viewHolder.my_friends_name.setText(result.get(position).getUsernameY());
		// 喜好 loveSports
		if (result.get(position).getLoveSports() != null
				&& !result.get(position).getLoveSports().equals("")) {
			// loveSports is a comma-separated list of codes; for example "YDLX_0001,YDLX_0003"
			// gives two icons, basketball then table tennis.
			String[] arr = result.get(position).getLoveSports().split(",");
			viewHolder.my_friends_hobby.removeAllViews();
			LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			paramsImg.leftMargin = 3;
			int count;
			// At most five icons are drawn; for example, seven codes give five icons followed by
			// the "..." label added below.
			if (arr.length > 5) {
				count = 5;
			} else {
				count = arr.length;
			}
			for (int i = 0; i < count; i++) {
				// An unrecognised code still adds an ImageView with no image, which takes up only
				// the 3-pixel left margin.
				ImageView imageView = new ImageView(convertView.getContext());
				if (arr[i].equals("YDLX_0001")) {// 篮球
					imageView.setImageResource(R.drawable.like_lanqiu);
				} else if (arr[i].equals("YDLX_0002")) {// 足球
					imageView.setImageResource(R.drawable.like_zuqiu);
				} else if (arr[i].equals("YDLX_0003")) {// 乒乓球
					imageView.setImageResource(R.drawable.like_pingpangqiu);
				} else if (arr[i].equals("YDLX_0004")) {// 羽毛球
					imageView.setImageResource(R.drawable.like_yumaoqiu);
				} else if (arr[i].equals("YDLX_0005")) {// 台球
					imageView.setImageResource(R.drawable.like_taiqiu);
				} else if (arr[i].equals("YDLX_0006")) {// 网球
					imageView.setImageResource(R.drawable.like_wangqiu);
				} else if (arr[i].equals("YDLX_0007")) {// 游泳
					imageView.setImageResource(R.drawable.like_youyong);
				} else if (arr[i].equals("YDLX_0008")) {// 高尔夫
					imageView.setImageResource(R.drawable.like_gaoerfu);
				} else if (arr[i].equals("YDLX_0009")) {// 跑步
					imageView.setImageResource(R.drawable.like_run);
				} else if (arr[i].equals("YDLX_0010")) {// 功夫
					imageView.setImageResource(R.drawable.like_gongfu);
				} else if (arr[i].equals("YDLX_0011")) {// 射箭
					imageView.setImageResource(R.drawable.like_shejian);
				} else if (arr[i].equals("YDLX_0012")) {// 赛车
					imageView.setImageResource(R.drawable.like_saiche);
				} else if (arr[i].equals("YDLX_0013")) {// 排球
					imageView.setImageResource(R.drawable.like_paiqiu);
				} else if (arr[i].equals("YDLX_0014")) {// 滑雪
					imageView.setImageResource(R.drawable.like_huaxue);
				} else if (arr[i].equals("YDLX_0015")) {// 棋牌
					imageView.setImageResource(R.drawable.like_qipai);
				}
				viewHolder.my_friends_hobby.addView(imageView, paramsImg);
			}
			if (arr.length > 5) {
				TextView textView = new TextView(convertView.getContext());
				textView.setText("...");
				viewHolder.my_friends_hobby.addView(textView);
			}
		}
		// Row positions are stored as tags because the shared onClick below has no other way to
		// tell which row was tapped.
		viewHolder.one_relativelayout.setTag(position); // 为点击事件选择绑定position值
		viewHolder.my_friends_image.setTag(position);

		viewHolder.one_relativelayout.setOnClickListener(this);
		viewHolder.my_friends_image.setOnClickListener(this);
		//选择按钮事件 
		viewHolder.myfriend_check_state.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View view) {
				
				// Deselect removes both entries but notifies the activity only when the user was
				// in checkfriend; select adds to both lists and always notifies.
				if(checkID.contains(String.valueOf(position))){
					checkID.remove(String.valueOf(position));
					if(checkfriend.contains(result.get(position))){
						checkfriend.remove(result.get(position));
						activity.AddFriendMess(checkfriend);
					}
				}else{
					checkID.add(String.valueOf(position));
					checkfriend.add(result.get(position));
					activity.AddFriendMess(checkfriend);
				}
				// Runs after either branch so the activity's selected count stays in step;
				// notifyDataSetChanged then redraws the check icons from checkID.
				LaunchGroupChatActivity.sendFriendsCount(checkfriend);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public void onClick(View view) {
		Intent t = new Intent();
		switch (view.getId()) {
		case R.id.my_friends_image:
			t.setClass(activity, FriendMessageActivity.class);
			// The tag is the Integer position set in getView; the cast would fail if another view
			// without that tag reached this branch.
			t.putExtra("friendID", result.get((Integer) view.getTag()).getUserId());
			view.getContext().startActivity(t);
			break;
			//点击进入聊天界面
		case R.id.one_relativelayout:
			t.setClass(activity, ChatMainActivity.class);
			// The friend's userId, turned into a string, is passed as the chat account, along with
			// the name and avatar path for the chat screen.
			huanxinUsername =String.valueOf(result.get((Integer) view.getTag()).getUserId());
			t.putExtra("userAccount", huanxinUsername);
			t.putExtra("username", result.get((Integer) view.getTag()).getUsernameY());
			t.putExtra("userPicture", result.get((Integer) view.getTag()).getPath());
			view.getContext().startActivity(t);
			break;
		default:
			break;
		}
	}

	private class ViewHolder {
		// 包含控件
		private RelativeLayout one_relativelayout;
		// 头像
		private CircleImageView my_friends_image;
		// 性别
		private ImageView my_friends_sex;
		// 年龄
		private TextView my_friends_age;
		private LinearLayout my_friends_sex_ll;
		// 名称
		private TextView my_friends_name;
		// 喜好
		private LinearLayout my_friends_hobby;
		//选择按钮
		private ImageView myfriend_check_state;
	}
}
