/*
 * Result bean wrapping one COrderVO; the getter returns the stored reference, which is null until
 * set.
 */
package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * Result of a venue order submission.
 */
public class COrderSubmitResult extends CBaseResult {

	private static final long serialVersionUID = -2964999915504665671L;

	private COrderVO order;

	public COrderVO getOrder() {
		return order;
	}

	public void setOrder(COrderVO order) {
		this.order = order;
	}
}
