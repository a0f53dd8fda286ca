/*
 * Request object for a write to one user's personal record: a caller sets only the fields it means
 * to change and leaves the rest null. Every field is a boxed or reference type, so "not given"
 * (null) stays distinct from an empty string or zero.
 */
package privania.vo.base.personal;

import java.util.Date;

import privania.vo.base.CBaseParam;

/**
 * Changes to the user's personal data, or one record to delete.
 */
public class CPersonalDBParam extends CBaseParam {

	/**
	 * Serialization version id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2617030573199579104L;

	/**
	 * Record id, kept apart from uid; either may be null when the request names the record by the
	 * other one.
	 */
	private Integer id;
	private Integer uid;
	private String userName;
	/**
	 * icon and iconPath are two unrelated strings; nothing in this class keeps them in step.
	 */
	private String icon;
	private String iconPath;
	private String sign;
	private String gender;
	/**
	 * A mutable Date stored by reference, so later changes to the caller's Date object show up
	 * here too.
	 */
	private Date birthday;
	private String loveSports;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getLoveSports() {
		return loveSports;
	}

	public void setLoveSports(String loveSports) {
		this.loveSports = loveSports;
	}
}
