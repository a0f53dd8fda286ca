/*
 * Lists the chat groups known to the local chat SDK, with names from the local groups and pictures
 * from a server lookup. On resume, when num is zero, getDate reads all local groups, stores their
 * count in num and sends their ids to the controller, which calls back showResult. With no groups
 * it calls showResult(null) directly. showResult pairs each local group with its server entry by
 * id and hands both lists to the adapter.
 */
package com.privania.xiaodongandroid.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.chat.adapter.ChatGroupAdapter;
import com.privania.xiaodongandroid.chat.controller.ChatGroupController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.chat.ChatGroupParam;
import privania.vo.base.chat.ChatGroupResult;
import privania.vo.base.chat.ChatGroupVO;

/**
 * 群聊列表：我所在的群组，群头像从服务器取
 */
public class ChatGroupActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/** 显示的群组数；为0时回到本界面重新加载（群组有变动时置0） */
	public static int num;

	private ListView chat_gourp_lv;
	private ChatGroupAdapter adapter;
	/**
	 * Kept from getDate so showResult can rebuild the rows in local order when the server reply
	 * arrives.
	 */
	private List<EMGroup> groups;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_group);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("群聊");
		TextView right = (TextView) findViewById(R.id.tv_activity_title_right);
		right.setText("发起群聊");
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		chat_gourp_lv = (ListView) findViewById(R.id.chat_gourp_lv);
		// The adapter starts empty; rows come only through showResult.
		adapter = new ChatGroupAdapter(this, null, null);
		chat_gourp_lv.setAdapter(adapter);
		// Zeroing num here makes the first onResume always load.
		num = 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (num == 0) {
			getDate();
		}
	}

	private void getDate() {
		groups = EMGroupManager.getInstance().getAllGroups();
		// A non-zero count blocks reloads on later resumes until num is reset elsewhere; with no
		// groups num stays 0, so every resume reads again.
		num = groups.size();
		if (groups.size() == 0) {
			showResult(null);
			return;
		}
		List<String> groupIds = new ArrayList<String>();
		for (EMGroup group : groups) {
			groupIds.add(group.getGroupId());
		}
		ChatGroupParam param = new ChatGroupParam();
		param.setGroupIds(groupIds);
		new ChatGroupController(this).getDate(param);
	}

	/**
	 * 按本地群组的顺序显示，群名取本地群组，头像取服务器返回的
	 */
	public void showResult(ChatGroupResult result) {
		List<ChatGroupVO> data = new ArrayList<ChatGroupVO>();
		for (EMGroup group : groups) {
			ChatGroupVO vo = new ChatGroupVO();
			vo.setGroupid(group.getGroupId());
			vo.setGroupName(group.getGroupName());
			// Every server entry is checked for each group, so the last entry with a matching id
			// sets the path; a null result or null list leaves path unset.
			for (int i = 0; result != null && result.getUserInfoList() != null && i < result.getUserInfoList().size(); i++) {
				if (group.getGroupId().equals(result.getUserInfoList().get(i).getGroupid())) {
					vo.setPath(result.getUserInfoList().get(i).getPath());
				}
			}
			data.add(vo);
		}
		// The raw groups and the display rows are passed in the same order, one row per group.
		adapter.setGroups(groups);
		adapter.setData(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			finish();
			break;
		case R.id.tv_activity_title_right:
			startActivity(new Intent(this, LaunchGroupChatActivity.class));
			break;
		default:
			break;
		}
	}
}
