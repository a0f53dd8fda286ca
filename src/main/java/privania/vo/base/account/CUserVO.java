/*
 * User record as a plain bean: every field has a getter and a setter with no checks. Boxed fields
 * (userId, birthday, schoolId, status) can be null when absent. lastlogin, type and unReasMess are
 * primitives that read 0 when unset.
 */
package privania.vo.base.account;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CUserVO
 * @packageName privania.vo.base.account
 * @description 用户信息
 *
 * ************************************************************************************
 */

public class CUserVO extends CAbstractModel {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = -8203739390430299868L;

	/**
	 * WelcomeActivity stores this as the current user id after automatic login and turns it into
	 * the chat id with String.valueOf.
	 */
	private Integer userId;

	private String username;

	private String usernameY;

	private String nickName;

	private String realName;

	private String mobile;

	private String path;

	private String gender;

	/**
	 * A boxed Long, so an unknown birthday stays null rather than 0.
	 */
	private Long birthday;

	private String signature;

	private String loveSports;

	/**
	 * Distance is a string, so any formatting comes with the value and nothing here converts it.
	 */
	private String distance;

	/**
	 * A primitive long, 0 when unset, unlike birthday, which can be null.
	 */
	private long lastlogin;

	private Integer schoolId;

	private String enrollment;

	/**
	 * An Integer, so a missing status stays null; callers comparing it to a number must allow for
	 * that.
	 */
	private Integer status;

	private String inviteStatus;

	/**
	 * A primitive int, 0 when unset.
	 */
	private int type;

	/**
	 * A primitive int, 0 when unset; stored and returned as given.
	 */
	private int unReasMess;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsernameY() {
		return usernameY;
	}

	public void setUsernameY(String usernameY) {
		this.usernameY = usernameY;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Long getBirthday() {
		return birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getLoveSports() {
		return loveSports;
	}

	public void setLoveSports(String loveSports) {
		this.loveSports = loveSports;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public long getLastlogin() {
		return lastlogin;
	}

	public void setLastlogin(long lastlogin) {
		this.lastlogin = lastlogin;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getInviteStatus() {
		return inviteStatus;
	}

	public void setInviteStatus(String inviteStatus) {
		this.inviteStatus = inviteStatus;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUnReasMess() {
		return unReasMess;
	}

	public void setUnReasMess(int unReasMess) {
		this.unReasMess = unReasMess;
	}
}
