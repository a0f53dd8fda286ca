/*
 * Response carrying an int version number, a URL string and a flag string on top of CBaseResult,
 * each stored as given.
 */
package privania.vo.base.common;

import privania.vo.base.CBaseResult;

/**
 *************************************************************************************.
 * @fileName CAppVersionResult
 * @packageName privania.vo.base.common
 * @description 应用版本信息
 *
 * ************************************************************************************
 */

public class CAppVersionResult extends CBaseResult {
	private static final long serialVersionUID = 2840492114279463816L;

	/**
	 * An int, so two versions compare numerically, and a response that never set it reads 0.
	 */
	private int appVersion;

	private String appUrl;

	/**
	 * The values this flag may take are not constrained here.
	 */
	private String flag;

	public int getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
