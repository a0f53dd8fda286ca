/*
 * Model object for one signup record as read back: id, contact and identity details, signup and
 * group choices, leader details and a member count. It has the same fields as
 * CMatchSignupInfoDBParam minus uid, matchId and matchName. Values are held as given, with no
 * checks.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CMatchSignupInfoVO
 * @packageName privania.vo.base.match
 * @description 赛事报名信息
 *
 * ************************************************************************************
 */

public class CMatchSignupInfoVO extends CAbstractModel {
	private static final long serialVersionUID = 4205967584361768045L;

	/**
	 * Nullable Integer; stays null until setId is called.
	 */
	private Integer id;

	private String userName;

	/**
	 * Kept as text, so leading zeros or a plus sign survive unchanged.
	 */
	private String mobile;

	private String gender;

	private String email;

	private String clothingSize;

	/**
	 * Certificate type and number are independent strings; no format check links them.
	 */
	private String certificateType;

	private String certificateNum;

	/**
	 * signupType and groupType are free-form strings; no set of allowed values is enforced here.
	 */
	private String signupType;

	private String groupType;

	/**
	 * Leader name and mobile are separate from userName and mobile; nothing here requires them to
	 * be set together.
	 */
	private String leaderName;

	private String leaderMobile;

	/**
	 * Primitive int, so it reads as 0 unless assigned.
	 */
	private int memberNum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getClothingSize() {
		return clothingSize;
	}

	public void setClothingSize(String clothingSize) {
		this.clothingSize = clothingSize;
	}

	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	public String getCertificateNum() {
		return certificateNum;
	}

	public void setCertificateNum(String certificateNum) {
		this.certificateNum = certificateNum;
	}

	public String getSignupType() {
		return signupType;
	}

	public void setSignupType(String signupType) {
		this.signupType = signupType;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public String getLeaderMobile() {
		return leaderMobile;
	}

	public void setLeaderMobile(String leaderMobile) {
		this.leaderMobile = leaderMobile;
	}

	public int getMemberNum() {
		return memberNum;
	}
}
