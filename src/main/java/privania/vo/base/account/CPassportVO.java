/*
 * Account details bean: a uid, two user name strings, and an icon path, each set and read as
 * given.
 */
package privania.vo.base.account;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CPassportVO
 * @packageName privania.vo.base.account
 * @description 账号安全信息
 *
 * ************************************************************************************
 */

public class CPassportVO extends CAbstractModel {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = 8060712743332938632L;

	/**
	 * A primitive int, so it reads 0 when unset and can never be null.
	 */
	private int uid;

	private String username;

	/**
	 * Stored separately from username; the two are set independently and nothing here keeps them
	 * in step.
	 */
	private String usernameY;

	private String iconPath;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsernameY() {
		return usernameY;
	}

	public void setUsernameY(String usernameY) {
		this.usernameY = usernameY;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}
}
