/*
 * Holds a single list of CVenuesVO, null until set and kept by reference, not copied.
 */
package privania.vo.base.venues;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * One page of venues.
 */
public class CVenuesListResult extends CBaseResult {

	private static final long serialVersionUID = -2185457730260084157L;

	private List<CVenuesVO> venuesList;

	public List<CVenuesVO> getVenuesList() {
		return venuesList;
	}

	public void setVenuesList(List<CVenuesVO> venuesList) {
		this.venuesList = venuesList;
	}
}
