/*
 * Result type declaring only a serialization id; all other members come from CBaseResult.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CMatchTicketResult
 * @packageName privania.vo.base.match
 * @description 赛事门票
 *
 * ************************************************************************************
 */

public class CMatchTicketResult extends CBaseResult {
	/**
	 * Must stay the same for earlier serialized instances to load.
	 */
	private static final long serialVersionUID = -8250298869893375010L;
}
