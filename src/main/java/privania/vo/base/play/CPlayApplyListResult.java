/*
 * Adds no fields to CBaseResult; the reply carries only what the base class holds.
 */
package privania.vo.base.play;

import privania.vo.base.CBaseResult;

/**
 * List of challenges.
 */
public class CPlayApplyListResult extends CBaseResult {

	private static final long serialVersionUID = 4229979652232941155L;
}
