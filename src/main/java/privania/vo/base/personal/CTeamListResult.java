/*
 * Adds no fields to CBaseResult; the reply carries only what the base class holds.
 */
package privania.vo.base.personal;

import privania.vo.base.CBaseResult;

/**
 * The user's teams.
 */
public class CTeamListResult extends CBaseResult {

	private static final long serialVersionUID = -2499087788797352141L;
}
