/*
 * Response carrying a single int count on top of CBaseResult's content.
 */
package privania.vo.base.find;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CFindMainResult
 * @packageName privania.vo.base.find
 * @description 发现页与我相关的数量
 *
 * ************************************************************************************
 */

public class CFindMainResult extends CBaseResult {
	private static final long serialVersionUID = -1392504916745140765L;

	/**
	 * Primitive, so a response that never sets it reports 0 rather than null, and no lower bound
	 * keeps it non-negative.
	 */
	private int number;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
