/*
 * Declares only a serialization id; every other member is inherited from CBaseResult.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CMatchListResult
 * @packageName privania.vo.base.match
 * @description 赛事列表
 *
 * ************************************************************************************
 */

public class CMatchListResult extends CBaseResult {
	/**
	 * Java serialization checks this id when reading an instance back, so keep it fixed.
	 */
	private static final long serialVersionUID = -2613210940480801574L;
}
