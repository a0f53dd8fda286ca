package com.privania.xiaodongandroid.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.constant.StaticConstant;

import org.junit.Before;

import privania.vo.base.account.CLoginResult;
import privania.vo.base.account.CLoginVO;
import privania.vo.base.account.CPassportResult;
import privania.vo.base.account.CPassportVO;
import privania.vo.base.account.CUserVO;

/**
 * Accounts of the store, the logged-in user (also signed in to the chat cloud) and an empty chat
 * cloud, for the friends, chat and personal centre tests.
 */
public abstract class SocialTestCase extends ServerTestCase {

	protected JsonObject me;

	@Before
	public void emptyChatCloud() throws Exception {
		StaticConstant.ids = null;
		// user 1 is also the device's passport (the app's first user id)
		me = user(1, "Ann");
	}


	/** Logs me in as the log-in does, and to the chat cloud; user 1 is also the device's passport. */
	protected void login() {
		CPassportVO passport = new CPassportVO();
		passport.setUid(1);
		CPassportResult device = new CPassportResult();
		device.setPassport(passport);
		StaticConstant.userInfoResult = device;
		CLoginVO data = new CLoginVO();
		data.setUser(new Gson().fromJson(me, CUserVO.class));
		data.setPath(me.get("path").getAsString());
		CLoginResult result = new CLoginResult();
		result.setStatus(true);
		result.setData(data);
		StaticConstant.cLoginResult = result;
		StaticConstant.USER_ID = 1;
		EMChatManager.getInstance().setCurrentUser("1");
	}

	/** A text message from a user, to me or to a group, as the chat cloud delivers it. */
	protected EMMessage receive(String from, String group, String text) {
		EMMessage message = new EMMessage(group == null ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat,
				from, group == null ? "1" : group, new TextMessageBody(text));
		EMChatManager.getInstance().receiveMessage(XiaoDongApplication.getInstance(), message);
		return message;
	}
}
