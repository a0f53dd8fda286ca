package privania.vo.base.venues;

import privania.vo.base.CBaseResult;

/**
 * A venue's spaces and prices.
 */
public class CVenueSpaceResult extends CBaseResult {

	private static final long serialVersionUID = 4398083580705066073L;
}
