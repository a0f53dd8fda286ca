/*
 * Declares only a serialVersionUID, so an instance holds exactly the state CBaseResult defines and
 * no extra fields.
 */
package privania.vo.base.find.team;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CCityCollegeResult
 * @packageName privania.vo.base.find.team
 * @description 城市学校列表
 *
 * ************************************************************************************
 */

public class CCityCollegeResult extends CBaseResult {
	private static final long serialVersionUID = 8325018932465766351L;
}
