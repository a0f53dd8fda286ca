/*
 * Wraps one COrderVO; it is null until setOrder runs, and the getter returns that same object.
 */
package privania.vo.base.venues;

import privania.vo.base.CBaseResult;
import privania.vo.base.order.COrderVO;

/**
 * One venue order's detail.
 */
public class CVenuesOrderDetailResult extends CBaseResult {

	private static final long serialVersionUID = 2449350148536841729L;

	private COrderVO order;

	public COrderVO getOrder() {
		return order;
	}

	public void setOrder(COrderVO order) {
		this.order = order;
	}
}
