/*
 * No fields of its own; unlike CIndexPicListResult it declares no picture list, so its content is
 * whatever CBaseResult defines.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CTeamPicListResult
 * @packageName privania.vo.base.find.team
 * @description 球队图片列表
 *
 * ************************************************************************************
 */

public class CTeamPicListResult extends CBaseResult {
	private static final long serialVersionUID = -1575775367484761237L;
}
