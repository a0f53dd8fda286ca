/*
 * Request input naming two users by boxed Integer identifiers, uid and friendId, with no check
 * that they differ or that either is set.
 */
package privania.vo.base.friend;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CFriendDBParam
 * @packageName privania.vo.base.friend
 * @description 添加、删除好友参数
 *
 * ************************************************************************************
 */

public class CFriendDBParam extends CBaseParam {
	private static final long serialVersionUID = -7317894424040508192L;

	private Integer uid;

	/**
	 * Null until set, and passing the same value as uid is not rejected here.
	 */
	private Integer friendId;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public Integer getFriendId() {
		return friendId;
	}

	public void setFriendId(Integer friendId) {
		this.friendId = friendId;
	}
}
