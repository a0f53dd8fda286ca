/*
 * Data holder pairing a boxed id with a path string; either may be null when unset.
 */
package privania.vo.base.venues;

import privania.vo.base.CAbstractModel;

/**
 * One picture of a venue.
 */
public class CVenuesPicVO extends CAbstractModel {

	private static final long serialVersionUID = -2146274913548068774L;

	private Integer id;
	private String path;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
