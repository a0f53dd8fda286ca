/*
 * Lets the user pick friends and then either creates a new private chat group or adds them to an
 * existing one through the EaseMob group manager. Whether the screen creates or invites depends
 * only on whether a member list came in the launching intent. onResume asks a controller for the
 * friends list, and showResult puts it into the list view, leaving out people who are already
 * members. AddFriendMess keeps the current selection and sendFriendsCount updates the title
 * counter. The confirm tap then runs the matching group call and closes the screen.
 */
package com.privania.xiaodongandroid.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.BaseListView;
import com.privania.xiaodongandroid.chat.adapter.InviteChatfriendsAdapter;
import com.privania.xiaodongandroid.chat.controller.InviteChatFriendsControlelr;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CUserVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;

/**
 *  发起群聊
 *    1.先选择聊天好友
 *    2.如果传过来的groupFriends是空的话，就需要创建群；如果有值就是已有的群聊，使用邀请加人的方法
 */
public class LaunchGroupChatActivity extends XiaoDongBaseActivity implements View.OnClickListener{
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title,tv_activity_title_right;
	/**
	 * Static so that the static sendFriendsCount can reach the counter view; it holds the view of
	 * the latest instance that ran initView.
	 */
	private static TextView tv_activity_title_right_two;
	private BaseListView groupchat_listview;
	private List<CUserVO> friendList;
	private InviteChatFriendsControlelr controlelr;
	/**
	 * Starts as an empty list so a confirm tap before any selection takes the no-member branch;
	 * AddFriendMess replaces it with the caller's list object.
	 */
	private List<CUserVO> selectFriends = new ArrayList<CUserVO>();
	/**
	 * Null means a new group is created on confirm; non-null means users are added to the group
	 * named by groupId.
	 */
	private List<CUserVO> groupFriends;
	private String groupId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch_groupchat);
		// The extra key is spelled "groupFrienfs"; if that key is absent this is null and the
		// screen creates a group.
		groupFriends = (List<CUserVO>) getIntent().getSerializableExtra("groupFrienfs");
		groupId = getIntent().getStringExtra("groupId");
		initView();
	}
	private void initView() {
		iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
		iv_activity_title_left.setOnClickListener(this);
		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		tv_activity_title_right.setVisibility(View.VISIBLE);
		tv_activity_title_right.setOnClickListener(this);
		tv_activity_title_right.setText("确定");
		tv_activity_title_right_two = (TextView) findViewById(R.id.tv_activity_title_right_two);
		tv_activity_title_right_two.setText("(0)");
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setVisibility(View.VISIBLE);
		tv_activity_title.setText("发起群聊天");
		groupchat_listview = (BaseListView) findViewById(R.id.groupchat_listview);
	}
	
	@Override
	protected void onResume() {
		// Fetches only while no friends are loaded, so coming back to this screen keeps the list
		// and any selection already shown.
		if(friendList == null || friendList.size() == 0){
			getDate();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only while it still points at this instance's view, so a
		// newer instance's counter is not wiped.
		if(tv_activity_title_right_two == findViewById(R.id.tv_activity_title_right_two)){
			tv_activity_title_right_two = null;
		}
		super.onDestroy();
	}
	/**
	 *   获取好友的关注用户的数据
	 */
	private void getDate() {
		CPersonalParam param = new CPersonalParam();
		controlelr = new InviteChatFriendsControlelr(this);
		param.setIds(StaticConstant.ids);
		controlelr.getDate(param);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			XiaoDongApplication.getInstance().finishActivity(this);
			break;
		case R.id.tv_activity_title_right:
			// The confirm button is disabled before the group calls, so a second tap cannot run
			// them twice. It is enabled again only when a group call fails, since the activity stays open.
			tv_activity_title_right.setEnabled(false);
			/**
			 *    判断如果是发起群聊天就是创建一个群聊天
			 *    如果是邀请加入群聊天的话就是加人的逻辑
			 */
			if(groupFriends != null){
				// Turns each selected user into its id string, the form the group manager calls
				// take.
				String[] tempu=new String[selectFriends.size()];
				for (int j = 0; j < selectFriends.size(); j++) {
					tempu[j]=selectFriends.get(j).getUserId().toString();
				}
				try {
					/**
					 * 群主直接加人，不是群主则调用邀请的方法
					 */
					if(EMGroupManager.getInstance().getGroup(groupId).getOwner().equals(String.valueOf(StaticConstant.USER_ID))){
						EMGroupManager.getInstance().addUsersToGroup(groupId, tempu);
					}else{
						EMGroupManager.getInstance().inviteUser(groupId, tempu, null);
					}
				} catch (EaseMobException e) {
					e.printStackTrace();
					showToast("邀请群成员失败！");
					tv_activity_title_right.setEnabled(true);
					return;
				}
				showToast("邀请群成员成功！");
			}else{
				showProgressDialog(false);//创建群的时候加载dialog
				if(selectFriends.size() != 0){
					String[] temp=new String[selectFriends.size()];
					// The group name uses the first three nicknames, with commas only between
					// them: for "AA","BB" the name is "AA,BB"; for "AAAA","BBBB","CCCC","DDDD" it
					// is "AAAA,BBBB,CCCC".
					String name = "";
					for (int j = 0; j < selectFriends.size(); j++) {
						temp[j]=selectFriends.get(j).getUserId().toString();
						if(j < 3){
							name += selectFriends.get(j).getNickName();
							if(j != selectFriends.size()-1 && j < 2){
								name += ",";
							}
						}
					}
					// Keeps at most ten characters, so "AAAA,BBBB,CCCC" becomes "AAAA,BBBB,".
					if(name.length() > 10){
						name = name.substring(0,10);
					}
					try {
						//创建一个私有群，群名称取前三个成员的昵称
						EMGroupManager.getInstance().createPrivateGroup(name, "没简介", temp, true);
					} catch (EaseMobException e) {
						e.printStackTrace();
						removeProgressDialog();
						showToast("创建群聊失败！");
						tv_activity_title_right.setEnabled(true);
						return;
					}
				}else{
					try {
						// With nobody selected, the group is named after the logged-in user's
						// nickname and has no initial members.
						EMGroupManager.getInstance().createPrivateGroup(StaticConstant.cLoginResult.getData().getUser().getNickName(), "没简介", null, true);
					} catch (EaseMobException e) {
						e.printStackTrace();
						removeProgressDialog();
						showToast("创建群聊失败！");
						tv_activity_title_right.setEnabled(true);
						return;
					}
				}
				removeProgressDialog();
				showToast("创建群聊成功！");
				ChatGroupActivity.num = 0;
			}
			finish();
			break;

		default:
			break;
		}
		
	}
	/**
	 *   刷新好友列表的数据
	 * @param cFriendlistResult
	 */
	public void showResult(CXfriendsResult cFriendlistResult) {
		// Replaces the whole list each time the result arrives; the adapter is rebuilt from it
		// below.
		friendList = cFriendlistResult.getData().getUsers();
		/**
		 * 注意：
		 *   如果邀请加群的话  需要和群的成员进行比对
		 */
		if(groupFriends != null && groupFriends.size() != 0){
			// On removal, i is decremented so the next element, which shifts into slot i, is still
			// checked, and the break stops comparing against the remaining members.
			for (int i = 0; i < friendList.size(); i++) {
				for (int j = 0; j < groupFriends.size(); j++) {
					if (friendList.get(i).getUserId().equals(groupFriends.get(j).getUserId())) {
						friendList.remove(i);
						i--;
						break;
					}
				}
			}
			InviteChatfriendsAdapter adapter = new InviteChatfriendsAdapter(this, friendList);
			groupchat_listview.setAdapter(adapter);
		}else{
			InviteChatfriendsAdapter adapter = new InviteChatfriendsAdapter(this, friendList);
			groupchat_listview.setAdapter(adapter);
		}
		
		
		
	}
	/**
	 *    获取要创建群聊的用户
	 * @param checkfriend
	 */
	public void AddFriendMess(List<CUserVO> checkfriend) {
		// Keeps the given list object itself, so later changes the caller makes to it also change
		// what confirm sends.
		selectFriends = checkfriend;
	}
	public static void sendFriendsCount(List<CUserVO> checkfriend) {
		// This is static and writes to the view set in initView, so it only works while an
		// instance that has run initView is alive.
		tv_activity_title_right_two.setText("(" + checkfriend.size() + ")");
	}
}
