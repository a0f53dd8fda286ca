/*
 * Request parameter pairing a mobile number with a code, both as strings with no format or length
 * check.
 */
package privania.vo.base.common;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CCodeParam
 * @packageName privania.vo.base.common
 * @description 短信验证码参数
 *
 * ************************************************************************************
 */

public class CCodeParam extends CBaseParam {
	private static final long serialVersionUID = -135561594898751443L;

	/**
	 * Kept as a String, so leading zeros survive, which a numeric type would drop.
	 */
	private String mobile;

	private String code;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
