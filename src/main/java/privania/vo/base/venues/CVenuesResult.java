package privania.vo.base.venues;

import privania.vo.base.CBaseResult;

/**
 * One venue's detail.
 */
public class CVenuesResult extends CBaseResult {

	private static final long serialVersionUID = -1463491400853471089L;
}
