/*
 * Login request: the base parameter plus mobile and password strings, both null until set.
 */
package privania.vo.base.account;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CLoginParam
 * @packageName privania.vo.base.account
 * @description 登录参数
 *
 * ************************************************************************************
 */

public class CLoginParam extends CBaseParam {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = 1453231305781010782L;

	private String mobile;

	private String password;

	/**
	 * WelcomeActivity fills mobile and password from saved settings for automatic login.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
