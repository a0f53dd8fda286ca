/*
 * Flat data holder for one user's profile view, mixing boxed and primitive fields. Boxed fields
 * (userId, birthday) can be null when unset, while the primitive ones (lastlogin and the three
 * counters) fall back to 0. Strings are stored as given, with no parsing or validation.
 */
package privania.vo.base.useInfo;

import privania.vo.base.CAbstractModel;

/**
 * A user's information as shown on the profile screen.
 */
public class CUserInfoVO extends CAbstractModel {

	private static final long serialVersionUID = -3227004503146651163L;

	private Integer userId;
	private String nickName;
	private String path;
	private String gender;
	private String signature;
	/**
	 * Boxed Long holding a numeric time value, so a missing birthday can be told apart from the
	 * value 0; this class does not fix its unit.
	 */
	private Long birthday;
	/**
	 * Text, not a number, so a value like "1.2km" passes through unchanged and cannot be compared
	 * numerically here.
	 */
	private String distance;
	/**
	 * A primitive long, unlike birthday: an unset value reads as 0 and cannot be told apart from a
	 * real 0.
	 */
	private long lastlogin;
	private String loveSports;
	/**
	 * followNum and fansNum are plain ints stored as given; nothing here keeps them in line with
	 * any list of followers.
	 */
	private int followNum;
	private int fansNum;
	/**
	 * An int, not a boolean, so any integer can be stored; the class gives no meaning to
	 * particular values.
	 */
	private int isFollow;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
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

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public Long getBirthday() {
		return birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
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

	public String getLoveSports() {
		return loveSports;
	}

	public void setLoveSports(String loveSports) {
		this.loveSports = loveSports;
	}

	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
}
