/*
 * Request parameters naming a record, a user and a match with an optional location. It mirrors
 * CMatchParam but holds id and userId as primitive ints, so here they read as 0 when unset rather
 * than null.
 */
package privania.vo.base.match;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CXMatchDetailsParam
 * @packageName privania.vo.base.match
 * @description 赛事详情、收藏、战绩参数
 *
 * ************************************************************************************
 */

public class CXMatchDetailsParam extends CBaseParam {
	private static final long serialVersionUID = -2751357417329110165L;

	private int id;

	private int uid;

	private int userId;

	private int matchId;

	/**
	 * Nullable Doubles; unboxing either into a double when unset throws NullPointerException, and
	 * no range check is applied.
	 */
	private Double longitude;

	private Double latitude;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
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
