/*
 * Adds nothing to CBaseResult but its own serialization identity, so all content it can carry
 * comes from the superclass.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CCTeamListResult
 * @packageName privania.vo.base.find.team
 * @description 球队列表
 *
 * ************************************************************************************
 */

public class CCTeamListResult extends CBaseResult {
	private static final long serialVersionUID = 5683403511267202761L;
}
