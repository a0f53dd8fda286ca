/*
 * Carries no fields beyond CBaseResult; only its class type and serialVersionUID set it apart from
 * other empty result types such as CTeamMembersResult.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CTeamDetailResult
 * @packageName privania.vo.base.find.team
 * @description 球队详情
 *
 * ************************************************************************************
 */

public class CTeamDetailResult extends CBaseResult {
	private static final long serialVersionUID = -2961783523738770681L;
}
