/*
 * Result bean adding an order name and a code string to CBaseResult; both are plain strings, null
 * when the producer does not fill them.
 */
package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * Result of a submitted order's code request.
 */
public class COrderCodeResult extends CBaseResult {

	private static final long serialVersionUID = -3293846786592558136L;

	private String orderName;
	private String code;

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
