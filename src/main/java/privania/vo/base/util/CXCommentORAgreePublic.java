/*
 * Shared data shape for a user-authored entry tied to a match. Boxed fields (id, userId, topId)
 * can be null when unset, while matchId and createtime are primitives that fall back to 0. All
 * text fields are stored as given.
 */
package privania.vo.base.util;

import privania.vo.base.CAbstractModel;

/**
 * Common part of a match comment, reply or like.
 */
public class CXCommentORAgreePublic extends CAbstractModel {

	private static final long serialVersionUID = -827960459609512125L;

	private Integer id;
	private Integer userId;
	private String userName;
	/**
	 * A primitive int, so an entry without a match reads as 0 rather than null.
	 */
	private int matchId;
	private String message;
	/**
	 * userName, lastName and createuser are three separate strings; nothing here fills one from
	 * another.
	 */
	private String lastName;
	/**
	 * Boxed so it can be null; an entry without this link keeps null rather than 0.
	 */
	private Integer topId;
	private String createuser;
	/**
	 * A primitive long time value whose unit this class does not fix; 0 when never set.
	 */
	private long createtime;
	/**
	 * A plain string, stored as given.
	 */
	private String face;
	private String gender;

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

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Integer getTopId() {
		return topId;
	}

	public void setTopId(Integer topId) {
		this.topId = topId;
	}

	public String getCreateuser() {
		return createuser;
	}

	public void setCreateuser(String createuser) {
		this.createuser = createuser;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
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
}
