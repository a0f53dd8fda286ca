/*
 * Account request parameter: an optional uid, the caller's own id, optional coordinates, and
 * mobile, user name, password and code strings. Every field is set and read as given, with no
 * checks. Boxed fields can be left null, while myId always has a value.
 */
package privania.vo.base.account;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CPassportParam
 * @packageName privania.vo.base.account
 * @description 账号参数（注册、验证手机号、查看用户资料）
 *
 * ************************************************************************************
 */

public class CPassportParam extends CBaseParam {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = -4084929932141878088L;

	/**
	 * An Integer rather than an int, so it can be left null, unlike myId, which reads 0 when
	 * unset.
	 */
	private Integer uid;

	private int myId;

	/**
	 * Boxed Doubles, so a missing coordinate stays null instead of reading as 0.0, which would be
	 * a real position.
	 */
	private Double longitude;

	private Double latitude;

	private String mobile;

	private String userName;

	private String password;

	private String code;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public int getMyId() {
		return myId;
	}

	public void setMyId(int myId) {
		this.myId = myId;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
