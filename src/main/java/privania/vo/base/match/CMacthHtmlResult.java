/*
 * Result type that adds no fields of its own; all its data comes from CBaseResult.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CMacthHtmlResult
 * @packageName privania.vo.base.match
 * @description 赛事介绍页
 *
 * ************************************************************************************
 */

public class CMacthHtmlResult extends CBaseResult {
	/**
	 * Changing this value stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = -2249987518089355909L;
}
