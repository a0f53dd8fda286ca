package privania.vo.base.venues;

import privania.vo.base.CBaseResult;

/**
 * One page of venues.
 */
public class CVenuesListResult extends CBaseResult {

	private static final long serialVersionUID = -2185457730260084157L;
}
