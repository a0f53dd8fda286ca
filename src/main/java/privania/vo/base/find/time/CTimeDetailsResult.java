/*
 * Response wrapping one CTimeVO under data, so a single record comes with its pictures, zans and
 * comments nested inside it.
 */
package privania.vo.base.find.time;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CTimeDetailsResult
 * @packageName privania.vo.base.find.time
 * @description 时光机详情
 *
 * ************************************************************************************
 */

public class CTimeDetailsResult extends CBaseResult {
	private static final long serialVersionUID = 6006885188786875743L;

	/**
	 * Null if the setter was never called.
	 */
	private CTimeVO data;

	public CTimeVO getData() {
		return data;
	}

	public void setData(CTimeVO data) {
		this.data = data;
	}
}
