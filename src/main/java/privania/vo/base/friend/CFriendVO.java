/*
 * Describes one user by a boxed Integer uid, a user name and an icon path, with plain accessors.
 * It has the same three fields as the first three of CFriendsChatVO, except that there uid is a
 * String, so converting between the two needs a number-to-text step.
 */
package privania.vo.base.friend;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CFriendVO
 * @packageName privania.vo.base.friend
 * @description 好友信息
 *
 * ************************************************************************************
 */

public class CFriendVO extends CAbstractModel {
	private static final long serialVersionUID = 2478361367307266995L;

	private Integer uid;

	private String userName;

	private String iconPath;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}
}
