package privania.vo.base.find.time;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CTimeMainParam
 * @packageName privania.vo.base.find.time
 * @description 时光机列表参数
 *
 * ************************************************************************************
 */

public class CTimeMainParam extends CBaseParam {
	private static final long serialVersionUID = -8276511671920299575L;
}
