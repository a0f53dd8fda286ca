package privania.vo.base.venues;

import privania.vo.base.CBaseResult;

/**
 * One venue order's detail.
 */
public class CVenuesOrderDetailResult extends CBaseResult {

	private static final long serialVersionUID = 2449350148536841729L;
}
