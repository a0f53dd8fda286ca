/*
 * Receives the chat SDK's contact and connection callbacks through one shared instance. The three
 * contact-request outcomes all go to keep, which updates the shared new-friends list, writes the
 * whole list to disk and then asks two screens to recount their badges. A disconnect caused by a
 * login conflict sets two flags in the stored settings. Additions and deletions of contacts are
 * received but change nothing here.
 */
package com.privania.xiaodongandroid.chat;

import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.myself.MySelfActivity;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import java.util.List;

import privania.vo.base.util.CXFriendVo;

/**
 * 聊天服务器的通知：好友请求（类型1）、请求被同意（4）、被拒绝（5）记入新朋友列表，每人一条，
 * 存到"newfriend"文件并刷新个数；账号在别处登录时置异地登录的提醒标记，底部导航页显示
 */
public class ChatCloudListener implements EMContactListener, EMConnectionListener {

	/**
	 * The same object is handed to both managers, so contact and connection callbacks share it.
	 */
	private static final ChatCloudListener instance = new ChatCloudListener();

	/**
	 * 登录聊天服务器后登记
	 */
	public static void register() {
		EMContactManager.getInstance().setContactListener(instance);
		EMChatManager.getInstance().addConnectionListener(instance);
	}

	@Override
	public void onContactInvited(String userName, String reason) {
		keep(userName, 1);
	}

	@Override
	public void onContactAgreed(String userName) {
		keep(userName, 4);
	}

	@Override
	public void onContactRefused(String userName) {
		keep(userName, 5);
	}

	@Override
	public void onContactAdded(List<String> userNames) {
	}

	@Override
	public void onContactDeleted(List<String> userNames) {
	}

	@Override
	public void onDisconnected(int error) {
		// Any other disconnect code leaves the settings flags untouched.
		if (error == EMError.CONNECTION_CONFLICT) {
			SettingInfo settingInfo = SettingInfo.getInstance(XiaoDongApplication.getInstance());
			settingInfo.setisConflict(true);
			settingInfo.setisRemind(true);
		}
	}

	/**
	 * Looks up the entry whose uid equals userName; the loop never stops early, so with duplicate
	 * uids the last match is updated. An unknown name gets a new entry appended. Later events for
	 * the same user overwrite its type: an invite followed by an agreement leaves one entry with
	 * type 4, not two entries.
	 */
	private void keep(String userName, int type) {
		CXFriendVo friend = null;
		for (CXFriendVo vo : StaticConstant.newfriends) {
			if (userName.equals(vo.getUid())) {
				friend = vo;
			}
		}
		if (friend == null) {
			friend = new CXFriendVo();
			friend.setUid(userName);
			StaticConstant.newfriends.add(friend);
		}
		friend.setType(type);
		// The whole list is written on every event, so the file matches the in-memory list after
		// each change.
		XiaoDongBaseActivity.saveUserMessage(AppData.filePath + "newfriend", StaticConstant.newfriends);
		//刷新消息中心，好友列表小红点个数
		MySelfActivity.showChatNewNum();
		MyFriendsActivity.showResultNum();
	}
}
