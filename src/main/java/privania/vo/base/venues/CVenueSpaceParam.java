/*
 * Request object naming a venue by a primitive int id (0 when unset) and a day as text. The date
 * string is neither parsed nor checked here, so its format is up to sender and receiver.
 */
package privania.vo.base.venues;

import privania.vo.base.CBaseParam;

/**
 * Request for a venue's spaces and prices.
 */
public class CVenueSpaceParam extends CBaseParam {

	private static final long serialVersionUID = 1368305416804046844L;

	private int venuesId;
	private String date;

	public int getVenuesId() {
		return venuesId;
	}

	public void setVenuesId(int venuesId) {
		this.venuesId = venuesId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
