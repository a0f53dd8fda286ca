/*
 * Reuses the friends-list adapter for chat-history rows; setData just forwards the list to
 * setResult.
 */
package com.privania.xiaodongandroid.chat.adapter;

import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;
import com.privania.xiaodongandroid.personcenter.adapter.MyFriendsAdapter;

import java.util.List;

import privania.vo.base.chat.CFriendsChatVO;

/**
 * 聊天记录（好友和群聊的会话及最后一条消息）的适配器：即MyFriendsAdapter
 */
public class ChataHistoryAdapter extends MyFriendsAdapter {

	/**
	 * @param type 1：我的好友界面
	 */
	public ChataHistoryAdapter(MyFriendsActivity activity, int type, List<CFriendsChatVO> result) {
		super(activity, result);
	}

	public void setData(List<CFriendsChatVO> result) {
		// Replaces the rows shown by the inherited adapter.
		setResult(result);
	}
}
