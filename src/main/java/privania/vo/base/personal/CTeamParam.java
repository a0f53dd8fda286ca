/*
 * Adds no fields to CBaseParam; the request carries only what the base class holds.
 */
package privania.vo.base.personal;

import privania.vo.base.CBaseParam;

/**
 * Team update request.
 */
public class CTeamParam extends CBaseParam {

	private static final long serialVersionUID = -225308227205197243L;
}
