/*
 * Declares no fields of its own, so its content is exactly what CBaseResult provides, under a
 * separate type with its own serialization identity.
 */
package privania.vo.base.fight;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CAboutMePLResult
 * @packageName privania.vo.base.fight
 * @description 与我相关的评论
 *
 * ************************************************************************************
 */

public class CAboutMePLResult extends CBaseResult {
	private static final long serialVersionUID = 3092510767721689951L;
}
