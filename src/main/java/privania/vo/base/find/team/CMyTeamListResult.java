/*
 * Response wrapping a single CXMyTeamsVO under data, alongside what CBaseResult carries.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseResult;
import privania.vo.base.newteam.CXMyTeamsVO;

/**
 *************************************************************************************.
 * @fileName CMyTeamListResult
 * @packageName privania.vo.base.find.team
 * @description 我的球队列表
 *
 * ************************************************************************************
 */

public class CMyTeamListResult extends CBaseResult {
	private static final long serialVersionUID = -1210771882358486096L;

	/**
	 * Holds the passed reference as is, and stays null if the setter is never called, so readers
	 * should check before dereferencing.
	 */
	private CXMyTeamsVO data;

	public CXMyTeamsVO getData() {
		return data;
	}

	public void setData(CXMyTeamsVO data) {
		this.data = data;
	}
}
