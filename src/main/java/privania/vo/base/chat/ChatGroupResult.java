/*
 * Reply listing the user's group chats: the CBaseResult status and message fields plus
 * userInfoList, a list of ChatGroupVO entries that stays null until set.
 */
package privania.vo.base.chat;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName ChatGroupResult
 * @packageName privania.vo.base.chat
 * @description 我的群聊
 *
 * ************************************************************************************
 */

public class ChatGroupResult extends CBaseResult{
	private List<ChatGroupVO> userInfoList;

	public List<ChatGroupVO> getUserInfoList() {
		return userInfoList;
	}

	public void setUserInfoList(List<ChatGroupVO> userInfoList) {
		this.userInfoList = userInfoList;
	}
}
