/*
 * Holds the descriptive record of one club: an identifier plus eight text fields for name, area,
 * address, opening time, phone, contact, image path and introduction. Every value, including the
 * opening time and phone, is kept as raw text with no parsing or format checks, so any formatting
 * is left to whoever fills or displays it.
 */
package privania.vo.base.club;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CClubVO
 * @packageName privania.vo.base.club
 * @description 群信息
 *
 * ************************************************************************************
 */

public class CClubVO extends CAbstractModel {
	private static final long serialVersionUID = 2594607648208668394L;

	/**
	 * A boxed Integer, so an unset record reads null here rather than 0.
	 */
	private Integer id;
	private String name;
	private String area;
	private String address;
	/**
	 * Plain text rather than a time type, and no range or format is enforced.
	 */
	private String openTime;
	private String phone;
	private String contact;
	private String path;
	private String introduce;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
