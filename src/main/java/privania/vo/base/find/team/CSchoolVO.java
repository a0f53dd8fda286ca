/*
 * Describes one school entry by identifier, name, a sortLetters string, a city identifier and an
 * int count named macthNum. Each value is set independently, so nothing keeps sortLetters
 * consistent with name.
 */
package privania.vo.base.find.team;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CSchoolVO
 * @packageName privania.vo.base.find.team
 * @description 学校信息（按城市、首字母）
 *
 * ************************************************************************************
 */

public class CSchoolVO extends CAbstractModel {
	private static final long serialVersionUID = 412202711213746406L;

	private Integer id;

	private String name;

	private String sortLetters;

	/**
	 * Boxed, so an entry without a city reads null, while macthNum below defaults to 0.
	 */
	private Integer cityId;

	/**
	 * Primitive int with no bounds check, so negative values are stored as given.
	 */
	private int macthNum;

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

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public int getMacthNum() {
		return macthNum;
	}

	public void setMacthNum(int macthNum) {
		this.macthNum = macthNum;
	}
}
