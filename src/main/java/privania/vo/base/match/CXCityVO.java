/*
 * One city entry with a nullable id, the city name, an initials string and an abbreviation string,
 * all set and read without checks.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXCityVO
 * @packageName privania.vo.base.match
 * @description 城市信息
 *
 * ************************************************************************************
 */

public class CXCityVO extends CAbstractModel {
	private static final long serialVersionUID = -3515582819892063470L;

	/**
	 * Integer, so an entry without an id holds null.
	 */
	private Integer id;

	private String city;

	/**
	 * Kept as a String; when cities are placed in CXCityResult's map, nothing here forces the map
	 * key to match this value.
	 */
	private String initials;

	private String abbreviations;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public String getAbbreviations() {
		return abbreviations;
	}

	public void setAbbreviations(String abbreviations) {
		this.abbreviations = abbreviations;
	}
}
