/*
 * Describes one group chat by its id, display name and a path, as three independent string fields
 * with plain accessors; nothing here checks or links them.
 */
package privania.vo.base.chat;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName ChatGroupVO
 * @packageName privania.vo.base.chat
 * @description 群聊信息
 *
 * ************************************************************************************
 */

public class ChatGroupVO extends CAbstractModel {
	private static final long serialVersionUID = -2259076742870898769L;

	/**
	 * Kept as a String, unlike the Integer identifiers in the club and coach models.
	 */
	private String groupid;

	private String groupName;

	private String path;

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
