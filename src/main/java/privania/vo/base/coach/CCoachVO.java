package privania.vo.base.coach;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CCoachVO
 * @packageName privania.vo.base.coach
 * @description 教练信息
 *
 * ************************************************************************************
 */

public class CCoachVO extends CAbstractModel {
	private static final long serialVersionUID = 5850068814767201850L;
}
