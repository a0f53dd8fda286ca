/*
 * Response carrying a list of CUserVO objects under friendList; no location or distance data is
 * held here, only the user objects themselves.
 */
package privania.vo.base.friend;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.account.CUserVO;

/**
 *************************************************************************************.
 * @fileName CFriendListResult
 * @packageName privania.vo.base.friend
 * @description 附近好友列表
 *
 * ************************************************************************************
 */

public class CFriendListResult extends CBaseResult {
	private static final long serialVersionUID = -599474403962419963L;

	/**
	 * Stored by reference, so a null list and an empty list are different states.
	 */
	private List<CUserVO> friendList;

	public List<CUserVO> getFriendList() {
		return friendList;
	}

	public void setFriendList(List<CUserVO> friendList) {
		this.friendList = friendList;
	}
}
