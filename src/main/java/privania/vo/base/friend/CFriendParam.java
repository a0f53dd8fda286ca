package privania.vo.base.friend;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CFriendParam
 * @packageName privania.vo.base.friend
 * @description 附近好友查询参数
 *
 * ************************************************************************************
 */

public class CFriendParam extends CBaseParam {
	private static final long serialVersionUID = -4623899480538868627L;
}
