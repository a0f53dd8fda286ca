/*
 * Holds one coach's profile: an identifier plus text fields for name, gender, area, phone, level,
 * fee, image path and introduction. Gender, level and fee are strings rather than enums or
 * numbers, so nothing here limits their values, and comparing or summing fees requires parsing
 * them first.
 */
package privania.vo.base.coach;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CCoachVO
 * @packageName privania.vo.base.coach
 * @description 教练信息
 *
 * ************************************************************************************
 */

public class CCoachVO extends CAbstractModel {
	private static final long serialVersionUID = 5850068814767201850L;

	/**
	 * Boxed, so null marks an identifier that was never set.
	 */
	private Integer id;
	private String name;
	private String gender;
	private String area;
	private String phone;
	private String level;
	/**
	 * Kept as text: a fee such as "200" must be parsed before any arithmetic, and a non-numeric
	 * value is accepted here unchanged.
	 */
	private String fee;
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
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
