package privania.vo.base.find.time;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CTimeNewsReuslt
 * @packageName privania.vo.base.find.time
 * @description 与我相关的消息
 *
 * ************************************************************************************
 */

public class CTimeNewsReuslt extends CBaseResult {
	private static final long serialVersionUID = 5760748909968246751L;
}
