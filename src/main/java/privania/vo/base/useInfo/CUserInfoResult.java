/*
 * Adds no fields to CBaseResult; the reply carries only what the base class holds.
 */
package privania.vo.base.useInfo;

import privania.vo.base.CBaseResult;

/**
 * A user's information.
 */
public class CUserInfoResult extends CBaseResult {

	private static final long serialVersionUID = -4381652412106522163L;
}
