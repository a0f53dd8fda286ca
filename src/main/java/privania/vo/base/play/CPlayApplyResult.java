/*
 * Adds no fields to CBaseResult; the reply carries only what the base class holds.
 */
package privania.vo.base.play;

import privania.vo.base.CBaseResult;

/**
 * One challenge's detail.
 */
public class CPlayApplyResult extends CBaseResult {

	private static final long serialVersionUID = -256410767730767686L;
}
