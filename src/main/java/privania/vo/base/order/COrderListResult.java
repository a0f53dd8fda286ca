package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * The user's order list.
 */
public class COrderListResult extends CBaseResult {

	private static final long serialVersionUID = 2713198426280949288L;
}
