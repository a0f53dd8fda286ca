/*
 * Query parameter carrying one optional parent area id for a city list request.
 */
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

	/** 上级地区的id；为空时取最上一级 */
	private Integer parentId;

	/**
	 * Unboxing this into an int without a null check throws NullPointerException for the top-level
	 * case.
	 */
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
}
