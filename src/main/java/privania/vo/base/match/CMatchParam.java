/*
 * Request parameters naming a record, a user and a match, plus an optional location. The Integer
 * and Double fields are null when not given, while the int fields uid and matchId read as 0 when
 * not set.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CMatchParam
 * @packageName privania.vo.base.match
 * @description 赛事查询、报名参数
 *
 * ************************************************************************************
 */

public class CMatchParam extends CBaseParam {
	private static final long serialVersionUID = 2258053854417962803L;

	private Integer id;

	/**
	 * Primitive int, so an unset value and an explicit 0 cannot be told apart.
	 */
	private int uid;

	private Integer userId;

	private int matchId;

	/**
	 * Longitude and latitude are separate nullable values; nothing here checks that both are given
	 * together or lie in range.
	 */
	private Double longitude;

	private Double latitude;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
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
