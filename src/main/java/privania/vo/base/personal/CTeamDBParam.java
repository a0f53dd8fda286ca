/*
 * Request object with a user id and a position. uid is a primitive int that reads 0 when unset,
 * while the two coordinates are Double and stay null when no location was given.
 */
package privania.vo.base.personal;

import privania.vo.base.CBaseParam;

/**
 * Request for the user's teams near a location.
 */
public class CTeamDBParam extends CBaseParam {

	private static final long serialVersionUID = 3214940402447466541L;

	private int uid;
	/**
	 * A null longitude or latitude means "no position given", which is not the same as a
	 * coordinate of 0.0.
	 */
	private Double longitude;
	private Double latitude;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
}
