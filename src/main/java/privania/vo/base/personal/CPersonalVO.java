/*
 * Plain data holder for one user's profile values. Every field is boxed or a String, so each can
 * be null when the sender left it out.
 */
package privania.vo.base.personal;

import privania.vo.base.CAbstractModel;

/**
 * A user's personal data.
 */
public class CPersonalVO extends CAbstractModel {

	private static final long serialVersionUID = 3780129710193949068L;

	private Integer uid;
	private String genderName;
	/**
	 * Stored exactly as given; nothing in this class derives it from a birth date.
	 */
	private Integer age;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getGenderName() {
		return genderName;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	/**
	 * Fields declared from here on sit among the methods but behave like the ones above: private
	 * and set only through their setters.
	 */
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	private String signature;

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
