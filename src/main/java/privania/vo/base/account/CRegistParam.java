/*
 * Registration and password-reset request: the base parameter plus account, profile and school
 * fields, each set and read as given. Strings stay null until set.
 */
package privania.vo.base.account;

import privania.vo.base.CBaseParam;

/**
 *************************************************************************************.
 * @fileName CRegistParam
 * @packageName privania.vo.base.account
 * @description 注册、重置密码参数
 *
 * ************************************************************************************
 */

public class CRegistParam extends CBaseParam {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = -4089051714480508481L;

	private String mobile;

	private String password;

	/**
	 * Gender is kept as a string, not a number or enum, so whatever the caller passes is sent
	 * unchanged.
	 */
	private String gender;

	private String nickName;

	private String realName;

	/**
	 * An Integer, like CSchoolVO.id, so a school picked from the cached school list can be passed
	 * straight through; it is null when none is chosen.
	 */
	private Integer schoolId;

	/**
	 * Enrollment is a free string; nothing here checks its format.
	 */
	private String enrollment;

	private String face;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public Integer getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Integer schoolId) {
		this.schoolId = schoolId;
	}

	public String getEnrollment() {
		return enrollment;
	}

	public void setEnrollment(String enrollment) {
		this.enrollment = enrollment;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}
}
