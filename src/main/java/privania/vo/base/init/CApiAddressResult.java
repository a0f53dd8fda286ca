/*
 * Result object carrying a list of CApiAddressVO entries, each pairing a title with a path, on top
 * of whatever CBaseResult holds.
 */
package privania.vo.base.init;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CApiAddressResult
 * @packageName privania.vo.base.init
 * @description 接口地址列表
 *
 * ************************************************************************************
 */

public class CApiAddressResult extends CBaseResult {
	private static final long serialVersionUID = 3640758979735674381L;

	/**
	 * Null until set; the getter and setter pass the same list reference, so a caller's changes to
	 * it show through.
	 */
	private List<CApiAddressVO> apiAddressList;

	public List<CApiAddressVO> getApiAddressList() {
		return apiAddressList;
	}

	public void setApiAddressList(List<CApiAddressVO> apiAddressList) {
		this.apiAddressList = apiAddressList;
	}
}
