/*
 * The order id is kept as a string, not a number, and is null until set.
 */
package privania.vo.base.order;

import privania.vo.base.CBaseParam;

/**
 * Refund application for one order.
 */
public class CApplyReturnParam extends CBaseParam {

	private static final long serialVersionUID = 1793533993186736836L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
