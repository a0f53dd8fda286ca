package privania.vo.base.match;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXCitysParam
 * @packageName privania.vo.base.match
 * @description 城市列表参数
 *
 * ************************************************************************************
 */

public class CXCitysParam extends CBaseParam {
	private static final long serialVersionUID = 6263130218640199816L;
}
