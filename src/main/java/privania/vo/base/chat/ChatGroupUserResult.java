/*
 * Reply listing the members of a group chat: the CBaseResult status fields plus userInfoList, a
 * list of ChatGroupUserVO entries. It uses the same field name as ChatGroupResult but a different
 * element type.
 */
package privania.vo.base.chat;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName ChatGroupUserResult
 * @packageName privania.vo.base.chat
 * @description 群聊成员列表
 *
 * ************************************************************************************
 */

public class ChatGroupUserResult extends CBaseResult{
	private List<ChatGroupUserVO> userInfoList;

	public List<ChatGroupUserVO> getUserInfoList() {
		return userInfoList;
	}

	public void setUserInfoList(List<ChatGroupUserVO> userInfoList) {
		this.userInfoList = userInfoList;
	}
}
