/*
 * Mutable value holder where id and source are boxed Integers that can be null, and type,
 * userName, icon, content and jump are free strings stored as given.
 */
package privania.vo.base.personal;

import privania.vo.base.CAbstractModel;

/**
 * One message of the message centre.
 */
public class CMsgCenterVO extends CAbstractModel {

	private static final long serialVersionUID = -884761857749539197L;

	private Integer id;
	/**
	 * source is an integer code whose values are not defined here.
	 */
	private Integer source;
	private String type;
	private String userName;
	private String icon;
	private String content;
	/**
	 * jump is a plain string; no format is enforced on it.
	 */
	private String jump;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getJump() {
		return jump;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}
}
