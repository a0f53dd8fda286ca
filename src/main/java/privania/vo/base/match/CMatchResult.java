/*
 * Result type that declares only its serialization id; all other state is inherited from
 * CBaseResult.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CMatchResult
 * @packageName privania.vo.base.match
 * @description 赛事详情
 *
 * ************************************************************************************
 */

public class CMatchResult extends CBaseResult {
	/**
	 * Keep fixed so earlier serialized forms still deserialize.
	 */
	private static final long serialVersionUID = 8717492369879462389L;
}
