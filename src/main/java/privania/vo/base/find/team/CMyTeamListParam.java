/*
 * Request input with one boxed user identifier, inheriting everything else from CBaseParam; null
 * is allowed.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CMyTeamListParam
 * @packageName privania.vo.base.find.team
 * @description 我的球队列表参数
 *
 * ************************************************************************************
 */

public class CMyTeamListParam extends CBaseParam {
	private static final long serialVersionUID = 8548047656867389608L;

	/**
	 * Same shape as the uid in CFindMainParam and CTimeNewsParam.
	 */
	private Integer uid;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}
}
