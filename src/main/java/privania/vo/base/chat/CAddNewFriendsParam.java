/*
 * Friend search request: the base parameter plus a nickname string, null until set.
 */
package privania.vo.base.chat;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CAddNewFriendsParam
 * @packageName privania.vo.base.chat
 * @description 搜索新朋友参数
 *
 * ************************************************************************************
 */

public class CAddNewFriendsParam extends CBaseParam {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = -7324348271726857863L;

	/**
	 * The only search field added here; base info and time come from CBaseParam.
	 */
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
