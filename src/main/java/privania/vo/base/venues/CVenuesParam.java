/*
 * Request object shared by several venue calls. id and page are primitive ints that read 0 when
 * unset, so a call that sends neither passes id 0 and page 0. sportType and city are strings that
 * stay null when left out.
 */
package privania.vo.base.venues;

import privania.vo.base.CBaseParam;

/**
 * Request for venues, one venue or a venue order.
 */
public class CVenuesParam extends CBaseParam {

	private static final long serialVersionUID = 2945378483198759766L;

	private int id;
	private String sportType;
	private String city;
	/**
	 * No lower or upper bound is checked here; a negative page is stored as given.
	 */
	private int page;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSportType() {
		return sportType;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
