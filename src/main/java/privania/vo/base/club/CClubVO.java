package privania.vo.base.club;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CClubVO
 * @packageName privania.vo.base.club
 * @description 群信息
 *
 * ************************************************************************************
 */

public class CClubVO extends CAbstractModel {
	private static final long serialVersionUID = 2594607648208668394L;
}
