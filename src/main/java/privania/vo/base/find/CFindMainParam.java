/*
 * Request input holding only a boxed user identifier; a null uid can be represented and is not
 * rejected here.
 */
package privania.vo.base.find;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CFindMainParam
 * @packageName privania.vo.base.find
 * @description 发现页参数
 *
 * ************************************************************************************
 */

public class CFindMainParam extends CBaseParam {
	private static final long serialVersionUID = -5891083770536556137L;

	/**
	 * A boxed Integer, unlike the String uid in CFriendsChatVO.
	 */
	private Integer uid;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}
}
