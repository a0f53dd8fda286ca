/*
 * Carries a single order id as a primitive int, so an id that was never set reads as 0, not null.
 */
package privania.vo.base.personal;

import privania.vo.base.CBaseParam;

/**
 * Payment request for an order.
 */
public class CPersonalOrderParam extends CBaseParam {

	private static final long serialVersionUID = -4316031513776446027L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
