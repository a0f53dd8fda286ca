/*
 * Holds one pair of strings, sysCode and sysName, set and read independently; no check ties one to
 * the other or rejects null.
 */
package privania.vo.base.common;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CDdinfoVO
 * @packageName privania.vo.base.common
 * @description 数据字典信息
 *
 * ************************************************************************************
 */

public class CDdinfoVO extends CAbstractModel {
	private static final long serialVersionUID = -1662780646309119395L;

	/**
	 * As a string, "01" and "1" stay distinct values.
	 */
	private String sysCode;

	private String sysName;

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}
}
