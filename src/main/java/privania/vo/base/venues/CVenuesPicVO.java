package privania.vo.base.venues;

import privania.vo.base.CAbstractModel;

/**
 * One picture of a venue.
 */
public class CVenuesPicVO extends CAbstractModel {

	private static final long serialVersionUID = -2146274913548068774L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
