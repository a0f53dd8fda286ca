/*
 * Carries request input for group-chat operations: a list of group ids, a single group id and a
 * path, each stored exactly as given.
 */
package privania.vo.base.chat;

import java.util.List;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName ChatGroupParam
 * @packageName privania.vo.base.chat
 * @description 群聊参数
 *
 * ************************************************************************************
 */

public class ChatGroupParam extends CBaseParam {
	private static final long serialVersionUID = -5707155006349100929L;

	/**
	 * The list reference is kept as passed and may be null, so a caller that changes the list
	 * after setting it also changes what this object returns.
	 */
	private List<String> groupIds;

	private String groupid;

	private String path;

	public List<String> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<String> groupIds) {
		this.groupIds = groupIds;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
