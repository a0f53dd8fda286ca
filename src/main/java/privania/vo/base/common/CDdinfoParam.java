/*
 * Query input with a parent code and a type, both free strings, and nothing here requires either
 * to be set.
 */
package privania.vo.base.common;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CDdinfoParam
 * @packageName privania.vo.base.common
 * @description 数据字典查询参数
 *
 * ************************************************************************************
 */

public class CDdinfoParam extends CBaseParam {
	private static final long serialVersionUID = -8985856013879805916L;

	/**
	 * May be null or empty; how a missing parent code is treated is not decided in this class.
	 */
	private String parentCode;

	private String type;

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
