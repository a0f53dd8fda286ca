/*
 * Data holder for one entry in a city picker: a boxed id, the display name and two letter fields.
 * All four may be null when unset.
 */
package privania.vo.base.play;

import privania.vo.base.CAbstractModel;

/**
 * One city of the city picker, with its sort letter.
 */
public class CPlayCityVO extends CAbstractModel {

	private static final long serialVersionUID = -2474625733814973550L;

	private Integer cityId;
	private String regionName;
	/**
	 * initial and sortLetters are separate strings; nothing in this class derives one from the
	 * other or keeps them equal.
	 */
	private String initial;
	/**
	 * The grouping key a sorter or index bar would compare on; a null value here has to be handled
	 * by whoever sorts.
	 */
	private String sortLetters;

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
