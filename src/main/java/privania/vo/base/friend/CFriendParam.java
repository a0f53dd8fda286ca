/*
 * Request input with a boxed uid, boxed longitude and latitude values, and an int page.
 */
package privania.vo.base.friend;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CFriendParam
 * @packageName privania.vo.base.friend
 * @description 附近好友查询参数
 *
 * ************************************************************************************
 */

public class CFriendParam extends CBaseParam {
	private static final long serialVersionUID = -4623899480538868627L;

	private Integer uid;

	/**
	 * Boxed Double, so a missing coordinate reads null rather than 0.0, which would be a real
	 * point on the map.
	 */
	private Double longitude;

	private Double latitude;

	/**
	 * Primitive, so an unset page is 0, and no range is enforced here.
	 */
	private int page;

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

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
