/*
 * Adds no fields to CBaseResult; the reply carries only what the base class holds.
 */
package privania.vo.base.venues;

import privania.vo.base.CBaseResult;

/**
 * One venue package's detail.
 */
public class CVenuesPackageResult extends CBaseResult {

	private static final long serialVersionUID = -2015706854453172343L;
}
