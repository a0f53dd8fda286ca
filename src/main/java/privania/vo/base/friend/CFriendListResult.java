package privania.vo.base.friend;

import privania.vo.base.CBaseResult;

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
}
