/*
 * Flat data holder for one challenge entry as shown in a list. Apart from the boxed id, every
 * value is a String, so times, places and fees arrive as already formatted text and are never
 * parsed or checked here.
 */
package privania.vo.base.play;

import privania.vo.base.CAbstractModel;

/**
 * One challenge (约战).
 */
public class CPlayApplyVO extends CAbstractModel {

	private static final long serialVersionUID = 3414601300126752777L;

	private Integer id;
	/**
	 * The poster's display name, stored as given.
	 */
	private String username;
	private String path;
	/**
	 * Kept as text, not a date type, so sorting by this field sorts the characters, not the time
	 * they describe.
	 */
	private String playTime;
	/**
	 * Province, city and area are three separate strings; nothing here checks that the city
	 * belongs to the province or the area to the city.
	 */
	private String provinceMeaning;
	private String cityMeaning;
	private String areaMeaning;
	private String remarksType;
	/**
	 * A String, not a number, so text such as "AA" or a currency sign can be held here, and no
	 * arithmetic is possible without parsing.
	 */
	private String remarksFee;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getProvinceMeaning() {
		return provinceMeaning;
	}

	public void setProvinceMeaning(String provinceMeaning) {
		this.provinceMeaning = provinceMeaning;
	}

	public String getCityMeaning() {
		return cityMeaning;
	}

	public void setCityMeaning(String cityMeaning) {
		this.cityMeaning = cityMeaning;
	}

	public String getAreaMeaning() {
		return areaMeaning;
	}

	public void setAreaMeaning(String areaMeaning) {
		this.areaMeaning = areaMeaning;
	}

	public String getRemarksType() {
		return remarksType;
	}

	public void setRemarksType(String remarksType) {
		this.remarksType = remarksType;
	}

	public String getRemarksFee() {
		return remarksFee;
	}

	public void setRemarksFee(String remarksFee) {
		this.remarksFee = remarksFee;
	}
}
