/*
 * One person's entry in a match listing: ids, name, face string, gender, birthday, signature,
 * favourite sports, scores and like counts. The shape parallels CXMatchTeamVO, with personal
 * fields in place of team ones. Fields are stored as given, with no checks.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXMatchUserVO
 * @packageName privania.vo.base.match
 * @description 参赛个人
 *
 * ************************************************************************************
 */

public class CXMatchUserVO extends CAbstractModel {
	private static final long serialVersionUID = -5215849145509724573L;

	private Integer id;

	private Integer userId;

	private String userName;

	private String face;

	private String gender;

	/**
	 * Long wrapper, so an unknown birthday is null; unboxing it into a long without a check throws
	 * NullPointerException.
	 */
	private Long birthday;

	private String signature;

	/**
	 * A single String; any list of sports is held in whatever form the setter is given.
	 */
	private String loveSports;

	private int scores;

	/**
	 * Plain int, not boolean; values other than 0 and 1 are accepted.
	 */
	private int isAdmire;

	/**
	 * Defaults to 0 and is independent of isAdmire; setting one does not update the other.
	 */
	private int admireNum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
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

	public int getScores() {
		return scores;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}

	public int getIsAdmire() {
		return isAdmire;
	}

	public void setIsAdmire(int isAdmire) {
		this.isAdmire = isAdmire;
	}

	public int getAdmireNum() {
		return admireNum;
	}

	public void setAdmireNum(int admireNum) {
		this.admireNum = admireNum;
	}
}
