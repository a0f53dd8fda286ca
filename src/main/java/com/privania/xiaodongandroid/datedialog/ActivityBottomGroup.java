package com.privania.xiaodongandroid.datedialog;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.chat.ChatMainActivity;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;
import com.privania.xiaodongandroid.dialog.RemindDialog;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.myself.MySelfActivity;
import com.privania.xiaodongandroid.team.TeamMainActivity;

/**
 * 底部导航页
 */
public class ActivityBottomGroup extends TabActivity implements View.OnClickListener {

	// 底部按钮布局
	private LinearLayout saishi_bottom, home_item, me_item;
	private RemindDialog remindDialog;
	// 图片
	private ImageView home_item_image, me_item_image, saishi_bottom_image;
	// 文本
	private TextView home_item_text, me_item_text, saishi_bottom_text;
	/**
	 * Kept when the intent has no "viewchoose" extra. Only 111 explicitly selects the 赛事 tab.
	 */
	private int viewchoose = 111111; // 跳转切换指定视图
	//当前用户
	private String userAccount;
	//新未读信息数字
	private static TextView no_read_message_text;

	/**
	 * Set in onCreate so other screens can reach this activity. It is null until then.
	 */
	private static ActivityBottomGroup activityBottomGroup;

	private TabHost tabHost;


	public static ActivityBottomGroup getacActivityBottomGroup() {
		return activityBottomGroup;
	}

	/*
	 * 意图 包含 viewchooese
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bottom_group);

		XiaoDongApplication.getInstance().addActivity(this);
		// 接收跳转值
		Intent intentone = getIntent();
		// Read before initView, although only the block after the tabs are added uses it.
		viewchoose = intentone.getIntExtra("viewchoose", viewchoose);
		initView();
		userAccount = getIntent().getStringExtra("userAccount");
		
		// TabHost 对象
		tabHost =getTabHost();

		activityBottomGroup = this;

		// 根据Intent 进行页面跳转
		Intent intent = new Intent().setClass(this, CompetitionMainActivity.class);

		// 生成个TabHost.TabSpec 对象，赛事主界面
		TabHost.TabSpec spec = tabHost.newTabSpec("赛事").setIndicator("赛事").setContent(intent);
		// 添加
		tabHost.addTab(spec);

		// 根基Intent 跳转
		intent = new Intent().setClass(this, TeamMainActivity.class);

		// 生成个TabHost.TabSpec 对象 球队主界面
		spec = tabHost.newTabSpec("球队").setIndicator("球队").setContent(intent);
		// 添加
		tabHost.addTab(spec);

		// 根基Intent 跳转
		intent = new Intent().setClass(this, MySelfActivity.class);
		// 生成个TabHost.TabSpec 对象 我的主界面
		spec = tabHost.newTabSpec("我的").setIndicator("我的").setContent(intent);
		// 添加
		tabHost.addTab(spec);

		try {
			// For 0 or any value other than 111 the first added tab, 赛事, stays current, since
			// TabHost selects its first tab on add.
			if (viewchoose!=0) {
				if (viewchoose == 111) {
					saishi_bottom_image.setBackgroundResource(R.drawable.red_saishi);
					tabHost.setCurrentTabByTag("赛事");
					saishi_bottom_text.setTextColor(getResources().getColor(R.color.c48a1dc));
				} 
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "报错", 1000).show();
		}

	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		saishi_bottom = (LinearLayout) findViewById(R.id.saishi_bottom);
		home_item = (LinearLayout) findViewById(R.id.home_item);
		me_item = (LinearLayout) findViewById(R.id.me_item);

		saishi_bottom_image = (ImageView) findViewById(R.id.saishi_bottom_image);
		home_item_image = (ImageView) findViewById(R.id.home_item_image);
		me_item_image = (ImageView) findViewById(R.id.me_item_image);
		saishi_bottom_text= (TextView) findViewById(R.id.saishi_bottom_text);
		home_item_text = (TextView) findViewById(R.id.home_item_text);
		me_item_text = (TextView) findViewById(R.id.me_item_text);

		// Static so static callers can reach the unread badge, which belongs to this activity's
		// layout.
		no_read_message_text = (TextView) findViewById(R.id.no_read_message_text);

		// 添加点击事件
		saishi_bottom.setOnClickListener(this);
		home_item.setOnClickListener(this);
		me_item.setOnClickListener(this);

		//注册一个接收消息的BroadcastReceiver
		msgReceiver = new NewMessageBroadcastReceiver();
		// Priority 3 on the chat SDK's new-message action. Registered here and unregistered in
		// onDestroy, so initView must run exactly once per instance.
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		intentFilter.setPriority(3);
		registerReceiver(msgReceiver, intentFilter);

		// 初始化状态
		clearState();
		clickfailure(1);
		saishi_bottom_text.setTextColor(getResources().getColor(R.color.c48a1dc));
		saishi_bottom_image.setBackgroundResource(R.drawable.red_saishi);

	}

	public SettingInfo settingInfo;

	@Override
	protected void onResume() {
		super.onResume();
		// Created on the first resume and reused afterwards.
		if (settingInfo==null) {
			settingInfo = SettingInfo.getInstance(this);
		}
		// The flag is cleared after handling, so the remote-login notice appears once per event.
		if (settingInfo.isRemind()) {
			Toast.makeText(ActivityBottomGroup.this, "您的账号被异地登陆", 100).show();
			// 弹出提示框
			showRemidDialog();
			settingInfo.setisRemind(false);
		}

	}
	/**
	 * 弹出提示是否登陆的对话框
	 */
	private void showRemidDialog(){
		//并退出登陆
		StaticConstant.USER_ID = -1;
		StaticConstant.cLoginResult=null;
		remindDialog = new RemindDialog(this);
		remindDialog.setTitle("提示");
		remindDialog.setMessage("账号被异地登陆，您已被迫下线。请重新登陆！！");
		remindDialog.setNegativeButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				remindDialog.dismiss();
			}
		});
		remindDialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ActivityBottomGroup.this, LoginActivity.class);
				startActivity(intent);
				remindDialog.dismiss();
			}
		});
	}


	@Override
	public void onClick(View arg0) {
		Intent intet = new Intent();

		switch (arg0.getId()) {
		case R.id.saishi_bottom:
			clearState();
			clickfailure(1);
			saishi_bottom_image.setBackgroundResource(R.drawable.red_saishi);
			tabHost.setCurrentTabByTag("赛事");
			saishi_bottom_text.setTextColor(getResources().getColor(R.color.c48a1dc));
			break;
		case R.id.home_item:
			// Order against clearState does not matter, since clearState touches only icons and
			// text, not clickability.
			clickfailure(2);
			clearState();
			home_item_image.setBackgroundResource(R.drawable.red_faxian);
			home_item_text.setTextColor(getResources().getColor(R.color.c48a1dc));
			tabHost.setCurrentTabByTag("球队");
			break;

		case R.id.me_item:
			// Logged out: opens login, and the highlight and current tab stay where they were.
			if (StaticConstant.USER_ID == -1) {
				intet.setClass(this, LoginActivity.class);
				startActivity(intet);
				Toast.makeText(getApplicationContext(), "请登录", 1000).show();
			} else {
				clickfailure(4);
				clearState();
				tabHost.setCurrentTabByTag("我的");
				me_item_image.setBackgroundResource(R.drawable.red_me);
				me_item_text.setTextColor(getResources().getColor(R.color.c48a1dc));
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 设置底部按钮是否可点击
	 * 
	 * @param index
	 */
	public void clickfailure(int index) {
		// index names the tab that becomes unclickable, so the current tab cannot be re-tapped. 0
		// and 3 make all tabs clickable, and other values change nothing.
		switch (index) {
		case 0:
			saishi_bottom.setClickable(true);
			home_item.setClickable(true);
			me_item.setClickable(true);
			break;
		case 1:
			saishi_bottom.setClickable(false);
			home_item.setClickable(true);
			me_item.setClickable(true);
			break;
		case 2:
			saishi_bottom.setClickable(true);
			home_item.setClickable(false);
			me_item.setClickable(true);
			break;
		case 3:
			saishi_bottom.setClickable(true);
			home_item.setClickable(true);
			me_item.setClickable(true);
			break;
		case 4:
			saishi_bottom.setClickable(true);
			home_item.setClickable(true);
			me_item.setClickable(false);
			break;
		default:
			break;
		}

	}

	/**
	 * 清除状态
	 */
	public void clearState() {

		saishi_bottom_image.setBackgroundResource(R.drawable.white_saishi);
		saishi_bottom_text.setTextColor(getResources().getColor(R.color.c484848));
		home_item_image.setBackgroundResource(R.drawable.white_faxian);
		home_item_text.setTextColor(getResources().getColor(R.color.c484848));
		me_item_image.setBackgroundResource(R.drawable.white_me);
		me_item_text.setTextColor(getResources().getColor(R.color.c484848));
	}

	//新消息广播接收者
	private NewMessageBroadcastReceiver msgReceiver;

	/**
	 * 新消息广播接收者
	 *
	 */
	private class NewMessageBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			//消息发送方
			String from = intent.getStringExtra("from");
			//消息id
			String msgId = intent.getStringExtra("msgid");
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			//如果是群聊消息，比较的是群组id
			//消息不为空并且  不在与该会话的聊天界面中
			if (message != null  && (ChatMainActivity.activityInstance==null ||(message.getChatType() == EMMessage.ChatType.GroupChat
					? !message.getTo().equals(ChatMainActivity.activityInstance.getToChatUsername())
							: !from.equals(ChatMainActivity.activityInstance.getToChatUsername())))){
				//显示新消息数
				MySelfActivity.showChatNewNum();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the single registration in initView.
		unregisterReceiver(msgReceiver);
		super.onDestroy();

	}

}
