/*
 * Request parameters naming a user, an int type and an optional target id for a reward or like
 * action.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXRewardParam
 * @packageName privania.vo.base.match
 * @description 打赏（点赞）队伍、个人参数
 *
 * ************************************************************************************
 */

public class CXRewardParam extends CBaseParam {
	private static final long serialVersionUID = 9008587422754380866L;

	private int userId;

	/**
	 * No set of allowed values is enforced; any int is stored, with 0 when unset.
	 */
	private int type;

	/**
	 * Nullable, unlike userId and type, so a request can omit the target.
	 */
	private Integer accusativeId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Integer getAccusativeId() {
		return accusativeId;
	}

	public void setAccusativeId(Integer accusativeId) {
		this.accusativeId = accusativeId;
	}
}
