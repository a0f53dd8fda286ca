/*
 * Request parameter carrying a single int identifier, on top of whatever CBaseParam supplies.
 */
package privania.vo.base.common;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CAddRecordParam
 * @packageName privania.vo.base.common
 * @description 添加浏览记录参数
 *
 * ************************************************************************************
 */

public class CAddRecordParam extends CBaseParam {
	private static final long serialVersionUID = 4590386263117677549L;

	/**
	 * Primitive int, so an unset value is sent as 0, not null.
	 */
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
