/*
 * Request object with a user id and a position. All three fields are boxed, so each can be null
 * when the sender left it out.
 */
package privania.vo.base.play;

import privania.vo.base.CBaseParam;

/**
 * Request for a user's challenges near a location.
 */
public class CPlayParam extends CBaseParam {

	private static final long serialVersionUID = 1373757183985637034L;

	private Integer uid;
	/**
	 * A null coordinate means "no position given", which is distinct from 0.0.
	 */
	private Double longitude;
	private Double latitude;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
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
