/*
 * Request parameter pairing a match id with one free-form string, both stored as given.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXMatchBlobsParam
 * @packageName privania.vo.base.match
 * @description 赛事赛程、规则、须知查询参数
 *
 * ************************************************************************************
 */

public class CXMatchBlobsParam extends CBaseParam {
	private static final long serialVersionUID = -328315708930633852L;

	/**
	 * Primitive int, so an absent id reads as 0.
	 */
	private int id;

	/**
	 * Null when not set; its accepted values are not checked here.
	 */
	private String param;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
