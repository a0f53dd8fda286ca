/*
 * Request input with a single boxed uid; the rest of its state comes from CBaseParam, and a null
 * uid is accepted.
 */
package privania.vo.base.find.time;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CTimeNewsParam
 * @packageName privania.vo.base.find.time
 * @description 与我相关的消息参数
 *
 * ************************************************************************************
 */

public class CTimeNewsParam extends CBaseParam {
	private static final long serialVersionUID = -1073856189254348380L;

	/**
	 * A boxed Integer, matching the uid type used in CTimeMainParam.
	 */
	private Integer uid;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}
}
