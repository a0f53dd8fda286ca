package privania.vo.base.order;

import privania.vo.base.CBaseResult;

/**
 * Result of a submitted order's code request.
 */
public class COrderCodeResult extends CBaseResult {

	private static final long serialVersionUID = -3293846786592558136L;
}
