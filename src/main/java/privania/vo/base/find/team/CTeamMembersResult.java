/*
 * An empty subclass of CBaseResult, so whatever a response of this type holds is defined entirely
 * by the superclass.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CTeamMembersResult
 * @packageName privania.vo.base.find.team
 * @description 球队成员
 *
 * ************************************************************************************
 */

public class CTeamMembersResult extends CBaseResult {
	private static final long serialVersionUID = -3510603945979554357L;
}
