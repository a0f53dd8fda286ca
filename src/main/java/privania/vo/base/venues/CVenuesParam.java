package privania.vo.base.venues;

import privania.vo.base.CBaseParam;

/**
 * Request for venues, one venue or a venue order.
 */
public class CVenuesParam extends CBaseParam {

	private static final long serialVersionUID = 2945378483198759766L;
}
