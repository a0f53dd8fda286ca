/*
 * Shows the user's chat conversations and contacts as two switchable tabs. Each resume reads the
 * chat SDK's contact names as integer ids, stores them in StaticConstant.ids and asks
 * MyFriendsController for the friends' profiles. The result passed to showResult fills the
 * contacts adapter and then calls refresh. refresh maps all conversations by user name, and
 * bindingChat turns them into a sorted CFriendsChatVO list. When group conversations exist, that
 * list reaches the adapter only after showGroupResult adds the group icons. Broadcast receivers
 * registered in onCreate and removed in onDestroy handle new, acked and pass-through messages, and
 * static fields let showResultNum and removeCall update the screen from static calls.
 */
package com.privania.xiaodongandroid.personcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.chat.AddNewFriendsActivity;
import com.privania.xiaodongandroid.chat.ChatGroupActivity;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.chat.NewFriendsActivity;
import com.privania.xiaodongandroid.chat.adapter.ChataHistoryAdapter;
import com.privania.xiaodongandroid.personcenter.adapter.CallListAdapter;
import com.privania.xiaodongandroid.personcenter.controller.MyFriendsController;
import com.privania.xiaodongandroid.personcenter.dialog.MyFriendsAddDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import privania.vo.base.account.CUserVO;
import privania.vo.base.chat.CFriendsChatVO;
import privania.vo.base.chat.ChatGroupParam;
import privania.vo.base.chat.ChatGroupResult;
import privania.vo.base.friend.CFriendVO;
import privania.vo.base.personal.CPersonalParam;
import privania.vo.base.personal.CXfriendsResult;
import privania.vo.base.xgpush.CXgmsgParam;

/**
 * 我的好友列表
 */
public class MyFriendsActivity extends XiaoDongBaseActivity implements View.OnClickListener {
	protected static final String TAG = "MyFriendsActivity";
	private LinearLayout chat_new_friends_layout, chat_group_chat_layout, chat_record,
			chat_call_list,title_apply;
	private ImageView iv_activity_title_left;
	private TextView tv_activity_title,title_apply_self,title_apply_team;
	/**
	 * Static so that the static showResultNum can write the badge count without an instance.
	 */
	private static TextView chat_new_friends_num;//新朋友数量
	private ListView my_friends_list,chat_my_friends_list;
	private ImageView no_data_my_friends;
	private MyFriendsController controlelr;
	private List<CUserVO> friendList; // 好友列表数据
	/**
	 * Rebuilt from scratch by every bindingChat, and also edited by the static removeCall, so the
	 * list the adapter shows can change from either path.
	 */
	private static List<CFriendsChatVO> friendsChat;//好友或群组以及最后聊天消息
	public static int messageNum;
	/**
	 * Ids of the group conversations found in the last bindingChat; cleared there before refilling
	 * and sent as the group-info request parameter.
	 */
	private List<String> groupIds= new ArrayList<String>();
	/**
	 * Replaced by a fresh list on each successful getAllUids; if the SDK lookup throws before
	 * assignment, it keeps its previous value, which is null before the first success.
	 */
	private List<Integer> friendids; // 所请求的好友id
	private static ChataHistoryAdapter adapter; //消息记录的适配器
	/**
	 * Within this class only showResult writes it, always setting 0.
	 */
	public static int friendType = 1; // 1代表所有好友，0代表联系人列表头像获取
	public static MyFriendsActivity activity;
	private RelativeLayout title_right_add_layout,title_right_add_friend_layout;//添加好友和通讯录右上角图标
	private static RelativeLayout chat_new_friends_num_layout;
	private CallListAdapter callListAdapter;//通迅录的适配器
	/**
	 * Set in onCreate after initView, so showResultNum only touches the static views once they
	 * have been looked up; nothing in this class sets it back to false.
	 */
	private static boolean isCreate = false;
	
	//用来接收新消息
	private NewMessageBroadcastReceiver msgReceiver;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			XiaoDongApplication.getInstance().addActivity(this);
			// Static handle to the current instance, overwritten by each onCreate.
			activity = this;
			setContentView(R.layout.activity_my_friends);
			initView();
			isCreate = true;
			// 注册接收消息广播
			msgReceiver = new NewMessageBroadcastReceiver();
			IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
			// These are ordered broadcasts: priority 3 lets this activity run before
			// lower-priority receivers, and each receiver here may call abortBroadcast to stop
			// them from getting the message.
			intentFilter.setPriority(3);
			registerReceiver(msgReceiver, intentFilter);
			IntentFilter ackMessageIntentFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
			ackMessageIntentFilter.setPriority(3);
			registerReceiver(ackMessageReceiver, ackMessageIntentFilter);
			// 注册一个透传消息的BroadcastReceiver
			IntentFilter cmdMessageIntentFilter = new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
			cmdMessageIntentFilter.setPriority(3);
			registerReceiver(cmdMessageReceiver, cmdMessageIntentFilter);
		}
		
		@Override
		protected void onDestroy() {
			// 注销onCreate中注册的三个广播接收者
			unregisterReceiver(msgReceiver);
			unregisterReceiver(ackMessageReceiver);
			unregisterReceiver(cmdMessageReceiver);
			super.onDestroy();
		}
		
		/**
		 * 获取环信好友id
		 */
		private void getAllUids() {
			try {
				// Contact names must be decimal strings, because Integer.valueOf throws
				// NumberFormatException on anything else and only EaseMobException is caught; e.g.
				// names "12" and "305" become ids 12 and 305.
				final List<String> uidsStr = EMChatManager.getInstance().getContactUserNames();
				friendids = new ArrayList<Integer>();
				if (uidsStr != null&&uidsStr.size() != 0) {
					for(int i=0;i<uidsStr.size();i++) {
						friendids.add(Integer.valueOf(uidsStr.get(i)));
					}
				} else {
					XiaoDongBaseActivity.showToast("没有好友");
				}
			} catch (EaseMobException e) {
				XiaoDongBaseActivity.showToast("获取好友列表失败");
				e.printStackTrace();
			}
		}		
		
		@Override
	protected void onResume() {
		super.onResume();
		// A new contacts adapter with no data on every resume; it is filled later when showResult
		// runs.
		callListAdapter = new CallListAdapter(this, null);
		chat_my_friends_list.setAdapter(callListAdapter);
		getAllUids(); // 获取所有好友id
		StaticConstant.ids = friendids;
		if (friendids != null&&friendids.size() != 0) {
			// Updates the new-friends badge in both branches, whether or not there are contacts.
			MyFriendsActivity.showResultNum();
			if (StaticConstant.ids != null&&StaticConstant.ids.size() != 0) {
				getDate();
			} else {
				showToast("暂无好友");
			}
		} else {
			// 没有好友时也刷新新朋友个数和会话列表（群聊）
			MyFriendsActivity.showResultNum();
			// With no contacts no profile request is sent, so the conversation list is rebuilt
			// here; in the other branch refresh runs at the end of showResult.
			refresh();
		}
	}
	
		/**
		 * 获取所有会话
		 * 
		 * @return 会话列表
		 */
		private List<EMConversation> loadConversationsWithRecentChat() {
			// 获取所有会话，包括陌生人
			Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
			List<EMConversation> list = new ArrayList<EMConversation>();
			// Hashtable methods lock on the table itself, so holding that lock keeps other threads
			// from changing it while its values are copied into the list.
			synchronized (conversations) {
				for (EMConversation conversation : conversations.values()) {
					
					list.add(conversation);
				}
			}
			return list;
		}
		
	   /**
	    * conviert must run before bindingChat, because bindingChat reads the conversations field
	    * that conviert assigns.
	    */
	   public void refresh() {
			if(conversations!=null)
			{
			conversations.clear();
			}
			
			conviert(loadConversationsWithRecentChat());
			bindingChat();
		}
	   /**
	    * Keyed by conversation user name, so a duplicate name keeps only the later conversation.
	    */
	   private Map<String, EMConversation> conversations;
	   /**
	    * Both assigns the field and returns it; refresh uses only the field.
	    */
	   private Map<String, EMConversation> conviert(List<EMConversation> list) {
		 conversations=new HashMap<String, EMConversation>();
		  if(list!=null)
		  {
		   // 设置成员变量
		   for(int i=0;i<list.size();i++)
		   {
			   conversations.put(list.get(i).getUserName(), list.get(i));
		   }
		   
		  }
		  return conversations;
		 }
			
	
	/**
	 * 调用request网络请求发送所需要的参数
	 */
	private void getDate() {
		// Needs StaticConstant.cLoginResult to hold the logged-in user. The controller is kept in
		// controlelr, which LeaveWord later reuses, so LeaveWord depends on this having run.
		CPersonalParam param = new CPersonalParam();
		controlelr = new MyFriendsController(this);
		param.setIds(friendids);
		param.setUid(StaticConstant.cLoginResult.getData().getUser().getUserId());
		controlelr.getDate(param);
	}
	
		
		/**
		 * 初始化资源
		 */
		private void initView() {
			title_apply_self=(TextView) findViewById(R.id.title_select_one);
			title_apply_self.setText("聊天记录");
			title_right_add_layout=(RelativeLayout) findViewById(R.id.title_right_add_layout);
			title_right_add_friend_layout=(RelativeLayout) findViewById(R.id.title_right_add_friend_layout);
			title_right_add_layout.setVisibility(View.VISIBLE);
			title_apply_team=(TextView) findViewById(R.id.title_select_two);
			title_apply_team.setText("通讯录");
			iv_activity_title_left = (ImageView) findViewById(R.id.iv_activity_title_left);
			tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
			tv_activity_title.setVisibility(View.GONE);
			title_apply= (LinearLayout) findViewById(R.id.title_apply);
			title_apply.setVisibility(View.VISIBLE);
			
			chat_record= (LinearLayout) findViewById(R.id.chat_record);
			chat_call_list= (LinearLayout) findViewById(R.id.chat_call_list);
			
			chat_group_chat_layout= (LinearLayout) findViewById(R.id.chat_group_chat_layout);
			chat_new_friends_layout = (LinearLayout) findViewById(R.id.chat_new_friends_layout);
			
			my_friends_list= (ListView)findViewById(R.id.my_friends_list);
			chat_my_friends_list = (ListView)findViewById(R.id.chat_my_friends_list);
			no_data_my_friends= (ImageView)findViewById(R.id.no_data_my_friends);
			chat_new_friends_num= (TextView)findViewById(R.id.chat_new_friends_num);
			chat_new_friends_num_layout=(RelativeLayout) findViewById(R.id.chat_new_friends_num_layout);
			// Starts with no data; bindingChat or showGroupResult supplies the conversation list.
			adapter=new ChataHistoryAdapter(this, 1, null);
			my_friends_list.setAdapter(adapter);
			

			title_right_add_friend_layout.setOnClickListener(this);
			title_right_add_layout.setOnClickListener(this);
			title_apply_self.setOnClickListener(this);
			title_apply_team.setOnClickListener(this);
			chat_new_friends_layout.setOnClickListener(this);
			chat_group_chat_layout.setOnClickListener(this);
			iv_activity_title_left.setOnClickListener(this);
		} 
		
		/**
		 * 选择条指示器点击事件
		 */
		@Override
	public void onClick(View view) {
		Intent in = new Intent();
		switch (view.getId()) {
		case R.id.chat_new_friends_layout:
			in.setClass(this, NewFriendsActivity.class);
			startActivity(in);
			break;
		case R.id.chat_group_chat_layout:
			in.setClass(this,ChatGroupActivity.class);
			startActivity(in);
			break;

		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.title_right_add_layout:
            // The add menu dialog is anchored to the top-right corner of the window.
            MyFriendsAddDialog addDialog=new MyFriendsAddDialog(this);
            addDialog.getWindow().setGravity(Gravity.TOP|Gravity.RIGHT);
            addDialog.show();
            break;
		case R.id.title_right_add_friend_layout:
			in.setClass(this, AddNewFriendsActivity.class);
			startActivity(in);
			break;
		// Chat-history tab: shows the conversation list and the add-menu icon, and hides the
		// contacts list and the add-friend icon.
		case R.id.title_select_one:
			title_right_add_friend_layout.setVisibility(View.GONE);
			title_right_add_layout.setVisibility(View.VISIBLE);
			title_apply.setBackgroundResource(R.drawable.apply_back_team);
			chat_record.setVisibility(View.VISIBLE);
			chat_call_list.setVisibility(View.GONE);
			title_apply_self.setTextColor(getResources().getColor(R.color.white));
			title_apply_team.setTextColor(getResources().getColor(R.color.c48a1dc));
			break;
		// Contacts tab: the reverse of the case above, and it also refreshes the new-friends
		// badge.
		case R.id.title_select_two:
			title_apply.setBackgroundResource(R.drawable.apply_backimg_self);
			title_apply_self.setTextColor(getResources().getColor(R.color.c48a1dc));
			title_apply_team.setTextColor(getResources().getColor(R.color.white));
			chat_record.setVisibility(View.GONE);
			title_right_add_friend_layout.setVisibility(View.VISIBLE);
			title_right_add_layout.setVisibility(View.GONE);
			chat_call_list.setVisibility(View.VISIBLE);
			showResultNum();
			break;
		}
	}
		
		/**
		 * 用request的网络请求的执行结果获取好友列表数据，显示好友列表
		 * 
		 * @param cFriendlistResult
		 */
		public void showResult(CXfriendsResult cFriendlistResult) {
			friendType = 0;
			if (null != cFriendlistResult) {
				// Assumes a non-null result always carries non-null data.
				friendList=cFriendlistResult.getData().getUsers();
				
				if (null != friendList&&friendList.size()>0) {
					my_friends_list.setVisibility(View.VISIBLE);
					no_data_my_friends.setVisibility(View.GONE);
					// Swaps in a new empty conversation adapter; the refresh below fills it.
					adapter=new ChataHistoryAdapter(this, 1, null);
					my_friends_list.setAdapter(adapter);
					callListAdapter.setResult(friendList);
				} else {
					no_data_my_friends.setVisibility(View.VISIBLE);

				}

			}
			// Runs even for a null result, so the conversation list is always rebuilt.
			refresh();
		}
		

		/**
		 * 刷新会话列表到适配器显示
		 */
		private void bindingChat() {
			//遍历所有会话，把uid放入set
			friendsChat=new ArrayList<CFriendsChatVO>();
			Set<String> temp = conversations.keySet();
			Iterator<String> it = temp.iterator();
			groupIds.clear();
			//遍历等到名字
			while(it.hasNext())
			{
				
				String uid=it.next();
				CFriendsChatVO vo=new CFriendsChatVO();
				vo.setUid(uid);
				vo.setMessage(conversations.get(uid));
				// Groups take their name from the SDK group manager. Single chats take their
				// nickname and icon from friendList, and if no friend's id matches, the entry is
				// still added without a name or icon.
				if(conversations.get(uid).isGroup()) {
					//如果是群，创建groupId列表
					//并通过uid拿到群名称
					groupIds.add(uid);
					EMGroupManager em = EMGroupManager.getInstance();
					if(em==null){
						// Without the group manager, or the group (not known here), this conversation
						// is left out and the rest are still listed.
						continue;
					}
					EMGroup g = em.getGroup(uid);
					if (g==null){
						continue;
					}
					vo.setUserName(EMGroupManager.getInstance().getGroup(uid).getGroupName());
				} else if(friendList!=null){
					//不是群，在friendlist通过uid匹配拿到名字
					for(int i=0;i<friendList.size();i++) {
						// Matches by comparing the friend's numeric user id, turned into a string,
						// with the conversation key.
						if(uid.equals(friendList.get(i).getUserId().toString()))
						{
							vo.setIconPath(friendList.get(i).getPath());
							vo.setUserName(friendList.get(i).getNickName());
						}
					}
				}
				//是否群
				vo.setType(conversations.get(uid).getIsGroup());
				//加入列表
				friendsChat.add(vo);
 			}
			//排序
			for (int i = 0; i < friendsChat.size(); i++) {
					 if(friendsChat.get(i).getMessage().getLastMessage()!=null){
						for(int j=0;j<friendsChat.size();j++)
						{
							if(friendsChat.get(j).getMessage().getLastMessage()!=null)
							{
								if (friendsChat.get(i).getMessage().getLastMessage().getMsgTime() > friendsChat.get(j).getMessage().getLastMessage()
										.getMsgTime()) {
									CFriendsChatVO vo = friendsChat.get(i);
									friendsChat.set(i, friendsChat.get(j));
									friendsChat.set(j, vo);
								}
							}	
		                        }
					 }else{
						 friendsChat.remove(i);
						 // Steps back so that the entry shifted into index i after the removal is
						 // still examined.
						 i--;
					 }
				}
			// When groups exist the adapter is not updated here; showGroupResult does it once the
			// group info arrives.
			if (groupIds.size()!=0)
			{
				MyFriendsController controller = new MyFriendsController(this);
				ChatGroupParam param = new ChatGroupParam();
				param.setGroupIds(groupIds);
				controller.getDate(param); // 调用request方法访问网络
			}else if(adapter!=null){
				//更新列表
				adapter.setData(friendsChat);	
			}
			
		}
		
		/**
		 * 群组聊天列表数据返回的list填充到群组适配器里
		 * 
		 */
		public void showGroupResult (ChatGroupResult result) {
			// Relies on friendsChat from the bindingChat that sent the group request. Group
			// entries get icons whose groupid equals their uid, and single-chat entries get
			// nickname and icon from friendList.
			int j;
			for(j=0;j<friendsChat.size();j++)
			{
				if(friendsChat.get(j).isType())
				{
					for(int i=0;i<result.getUserInfoList().size();i++)
				{ 
					//遍历群数据，匹配Uid,添加图像
					if (friendsChat.get(j).getUid().equals(result.getUserInfoList().get(i).getGroupid()))
					{						
						friendsChat.get(j).setIconPath(result.getUserInfoList().get(i).getPath());		
					}
				}
				}
			}
			
			if (null != friendList) {
			  for(int i=0;i<friendsChat.size();i++){
				  for(int j1=0;j1<friendList.size();j1++){
				   //遍历个人，匹配uid添加图像
			    if(!friendsChat.get(i).isType()&&friendList.get(j1).getUserId()
			    		.toString().equals(friendsChat.get(i).getUid()))
			    {
			    	friendsChat.get(i).setUserName(friendList.get(j1).getNickName());
			    	friendsChat.get(i).setIconPath(friendList.get(j1).getPath());
			    }
				  }
			  }
			}
			if(adapter!=null){
				adapter.setData(friendsChat);
			}
		}
		
		private BroadcastReceiver ackMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Aborted first so lower-priority receivers never see the ack.
				abortBroadcast();

				String msgid = intent.getStringExtra("msgid");
				String from = intent.getStringExtra("from");

				EMConversation conversation = EMChatManager.getInstance().getConversation(from);
				if (conversation != null) {
					// 把message设为已读
					EMMessage msg = conversation.getMessage(msgid);

					if (msg != null) {
						// The message is marked acked unless the chat screen is open on a single
						// chat with this sender; only in that case is it left unchanged.
						if(ChatMainActivity.activityInstance == null) {
							msg.isAcked = true;
						}else if (msg.getChatType() != EMMessage.ChatType.Chat || !from.equals(ChatMainActivity.activityInstance.getToChatUsername())){
							msg.isAcked = true;
						}
					}
				}
			}
		};
		
		/**
		 * 透传消息BroadcastReceiver
		 */
		private BroadcastReceiver cmdMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Stops the pass-through broadcast, then shows a toast with the resource text
				// followed by the custom action carried in the CmdMessageBody.
				abortBroadcast();
		        EMLog.d("MyFriendsActivity", "收到透传消息");
		        //获取消息id
		        String msgid = intent.getStringExtra("msgid");
		        //获取消息message
		        EMMessage message = intent.getParcelableExtra("message");
		        //获取消息体
		        CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
		        final String action =cmdMsgBody.action;//获取自定义action
		        
		        EMLog.d("MyFriendsActivity",
		                String.format("透传消息：action:%s,message:%s", action,message.toString()));
		        final String str = getResources().getString(R.string.receive_the_passthrough);
		        
		      //收到消息
		        Toast.makeText(MyFriendsActivity.this, str+action, Toast.LENGTH_SHORT).show();
				
			}
		};

		private long exitTime;

		/**
		 * 根据用户选择保留留言数据
		 * @param leave_words
		 * @param cFriendVO
		 */
		public void LeaveWord(String leave_words, CFriendVO cFriendVO) {
			 // Builds a push message to the friend whose uid is given, titled with the logged-in
			 // user's nickname.
			 CXgmsgParam param = new CXgmsgParam();
			 param.setIdStr(String.valueOf(cFriendVO.getUid()));
			 param.setTitle("来自好友"+StaticConstant.cLoginResult.getData().getUser().getNickName()+"的消息");
			 param.setMessage(leave_words);
			 controlelr.sendXGMessage(param);
		}
		
		/**
		 * 获取未读消息数
		 * @return
		 */
		public int getUnreadMsgCountTotal() {
			
			// Total unread count as reported by the chat SDK across conversations.
			return EMChatManager.getInstance().getUnreadMsgsCount();
		}
	
		/**
		 * 计算新朋友的数量
		 */
		public static void showResultNum(){
			// Counts new-friend entries whose type is 1, 4 or 5; e.g. types 1, 2 and 4 give 2 and
			// the badge shows "2", while 0 hides the badge.
			if(isCreate){
				int num=0;
				if(StaticConstant.newfriends!=null&&StaticConstant.newfriends.size()!=0){
					for(int i=0;i<StaticConstant.newfriends.size();i++){
						if(StaticConstant.newfriends.get(i).getType()==1||
								StaticConstant.newfriends.get(i).getType()==4||
								StaticConstant.newfriends.get(i).getType()==5){
							num++;
						}
					}
				}
				
				if(num==0){
					chat_new_friends_num_layout.setVisibility(View.GONE);
				}else{
					chat_new_friends_num_layout.setVisibility(View.VISIBLE);
					chat_new_friends_num.setText(num+"");
				}
			}
		}
		
		/**
		 * 删除好友后，从聊天列表中删除该好友
		 * @param call
		 */
		public static void removeCall(String call){
			// Acts only after both the list and the adapter exist. It drops entries whose uid
			// equals call and pushes the list back to the adapter.
			if(friendsChat!=null&&adapter!=null){
			for(int i=0;i<friendsChat.size();i++){
				if(call.equals(friendsChat.get(i).getUid())){
					friendsChat.remove(i);
				}
			}
			adapter.setData(friendsChat);
			} 
		}
		
		
		/**
		 * 收到新消息时，该activity收到广播信息，做出回应
		 */
		private  class NewMessageBroadcastReceiver extends BroadcastReceiver {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Whether this receiver handles the message depends on the chat screen.
				String from = intent.getStringExtra("from");
				// 消息id
				String msgId = intent.getStringExtra("msgid");
				
				EMMessage message = EMChatManager.getInstance().getMessage(msgId);
				
				if(message!=null) {
					// If the chat screen is open on the same group (compared by the message
					// target) or on the same single-chat sender, this returns without aborting, so
					// the broadcast continues to lower-priority receivers.
					if(ChatMainActivity.activityInstance != null) {
						if(message.getChatType() == EMMessage.ChatType.GroupChat){ //群聊，判断是否from群聊点
							if(message.getTo().equals(ChatMainActivity.activityInstance.getToChatUsername())){
								return;
						}
					}else {
						if (from.equals(ChatMainActivity.activityInstance.getToChatUsername()))
							return;
					}
					}
					
					// 广播不再回流
					abortBroadcast();

					// 显示新消息
					notifyNewMessage(message);

					// 刷新好友列表，并且将会话放入群聊列表
					refresh();
					

				}
				
				
			}
		}
	
}
